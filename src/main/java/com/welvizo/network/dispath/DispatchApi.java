package com.welvizo.network.dispath;

import com.welvizo.network.response.BResponse;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 * Made by the @ForCn RestAdapter, whose Gson reads every BResponse as a BaseResponse.
 */
public interface DispatchApi {

    @POST("/api/{messageType}")
    void post(@Path("messageType") String messageType, @Body Map<String, Object> parameter,
              Callback<BResponse> callback);
}
