/*
 * Supplies the networking objects for dependency injection: one OkHttpClient with timeouts and a
 * disk cache, an endpoint backed by a failover strategy, and a Retrofit client and RestAdapter
 * built on them. It also supplies a DispatchClient over the DispatchApi interface. Every provider
 * is @Singleton, so the Retrofit client, the RestAdapter and the DispatchClient share one endpoint
 * instance per graph.
 */
package com.welvizo.network;

import android.content.Context;

import com.google.gson.Gson;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.welvizo.app.Annotation.ForApp;
import com.welvizo.app.Annotation.ForCn;
import com.welvizo.network.dispath.DispatchApi;
import com.welvizo.network.dispath.DispatchClient;

import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

@dagger.Module(complete = false,
        library = true)
public class NetworkModule
{
    /**
     * Used for both the connect and read timeouts: 30 * 1000 = 30000 ms.
     */
    private static final int HTTP_TIMEOUT_MS = 30 * 1000;  // 30 Seconds
    /**
     * Disk cache limit in bytes: 10 * 1024 * 1024 = 10485760.
     */
    private static final long HTTP_RESPONSE_CACHE = 10 * 1024 * 1024; // 10 MB

    @Provides
    @Singleton
    DispatchClient provideDispatchClient(@ForApp Context context, @ForCn RestAdapter restAdapter, @ForCn YsxyEndpoint endpoint)
    {
        // create builds a DispatchApi implementation whose calls go through the ForCn
        // RestAdapter's endpoint, converter and executors.
        return new DispatchClient(context, restAdapter.create(DispatchApi.class), endpoint);
    }

  @Provides @Singleton OkHttpClient provideOkHttpClient(@ForApp Context context) {
    OkHttpClient okHttpClient = new OkHttpClient();
    okHttpClient.setConnectTimeout(HTTP_TIMEOUT_MS, TimeUnit.MILLISECONDS);
    okHttpClient.setReadTimeout(HTTP_TIMEOUT_MS, TimeUnit.MILLISECONDS);
    // If building the Cache throws IOException, the client is still returned, just without a
    // response cache.
    try {
      Cache cache = new Cache(context.getCacheDir(),HTTP_RESPONSE_CACHE);
      okHttpClient.setCache(cache);
    } catch (IOException ignored) {
    }
    return okHttpClient;
  }

    @Provides @Singleton @ForCn
    YsxyRetrofitClient provideRetrofitClient(OkHttpClient client, @ForCn YsxyEndpoint endpoint)
    {
        // OkClient adapts the shared OkHttpClient to Retrofit's client interface, so requests keep
        // its timeouts and cache.
        return new YsxyRetrofitClient(
                new OkClient(client), endpoint);
    }

    @Provides @Singleton @ForCn
    YsxyEndpoint provideEndpoint(FailoverStrategy failoverStrategy)
    {
        return new YsxyEndpoint(failoverStrategy);
    }

   @Provides
       @Singleton
       FailoverStrategy provideFailoverStrategy() {
           return new CnRedirectFailoverStrategy();
       }


    @Provides
    @Singleton @ForCn
    RestAdapter provideRestAdapter(@ForCn YsxyRetrofitClient retrofitClient, Gson gson, @ForCn YsxyEndpoint endpoint, ExecutorService executorService)
    {
        RequestInterceptor requestInterceptor = new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade requestFacade) {
                // Added to every request made through this adapter, marking bodies as UTF-8 JSON.
                requestFacade.addHeader("Content-Type", "application/json; charset=utf-8");
            }
        };
        // The same executor runs both the HTTP calls and the callbacks, so callbacks do not land
        // on the main thread. Nothing is logged: sign-in and registration carry passwords.
        return new RestAdapter.Builder()
                .setRequestInterceptor(requestInterceptor)
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setConverter(new GsonConverter(gson))
                .setExecutors(executorService, executorService)
                .setEndpoint(endpoint)
                .setClient(retrofitClient)
                .build();
    }

}
