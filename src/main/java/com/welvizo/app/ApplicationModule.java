package com.welvizo.app;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.welvizo.app.Annotation.ForApp;
import com.welvizo.feature.contacts.ContactViewHolder;
import com.welvizo.feature.important.ImagesInfoViewHolder;
import com.welvizo.feature.important.MyImportantViewHolder;
import com.welvizo.feature.importantrecord.ImagesViewHolder;
import com.welvizo.feature.main.MainViewHolder;
import com.welvizo.network.NetworkModule;
import com.welvizo.network.response.BResponse;

import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * complete = false lets this module rely on bindings it does not provide, such as the named
 * response class; library = true allows bindings nobody injects.
 */
@dagger.Module(includes = NetworkModule.class, complete = false, library = true, injects = {
  BaseApplication.class,
  MainViewHolder.class,
  ContactViewHolder.class,
  ImagesViewHolder.class,
  MyImportantViewHolder.class,
  ImagesInfoViewHolder.class
}
)
public class ApplicationModule {
  private BaseApplication mApplication;

  public ApplicationModule(BaseApplication application) {
    mApplication = application;
  }

  @Provides @Singleton Bus provideBus() {
    return new AndroidBus();
  }

  @Provides @Singleton @ForApp Context provideContext() {
    return mApplication;
  }

  @Provides @Singleton ExecutorService provideExecutorService() {
    // Threads are created on demand without limit; idle ones are reused.
    return Executors.newCachedThreadPool();
  }

  @Provides @Singleton Picasso providePicasso(OkHttpClient okHttpClient) {
    return new Picasso.Builder(mApplication).downloader(new OkHttpDownloader(okHttpClient)).build();
  }

  // Every value declared as BResponse is read and written as responseClass instead, so the
  // concrete response type is chosen by whoever binds @Named("BaseResponse").
  @Provides @Singleton Gson provideGson(@Named("BaseResponse") final Class responseClass) {
    GsonBuilder gsonBuilder = new GsonBuilder();
    // Lets NaN and infinite doubles be written instead of throwing.
    gsonBuilder.serializeSpecialFloatingPointValues();
    gsonBuilder.registerTypeAdapterFactory(new TypeAdapterFactory() {// 注册特殊类的序列化
      @SuppressWarnings("hiding") @Override
      public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
        // Returning null hands every other type to Gson's remaining adapters.
        return BResponse.class == type.getRawType() ? new TypeAdapter<T>() {
          @Override
          public T read(JsonReader in) throws IOException {
            // responseClass must not be BResponse itself, or this adapter would be chosen again
            // and recurse.
            return gson.fromJson(in, responseClass);
          }

          @Override
          public void write(JsonWriter out, T value) throws IOException {
            gson.toJson(value, responseClass, out);
          }
        } : null;
      }
    });
    return gsonBuilder.create();
  }
}
