/*
 * Wraps one request's outcome as a ResponseEvent of BaseResponse, holding either the parsed body
 * with Response or a RetrofitError.
 */
package com.welvizo.network.event;

import com.welvizo.network.response.BaseResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class LogoutResponseEvent extends ResponseEvent<BaseResponse> {

    public LogoutResponseEvent(BaseResponse model, Response response) {
        super(model, response);
    }

    public LogoutResponseEvent(RetrofitError failure) {
        super(failure);
    }

}
