/*
 * Wraps one request's outcome as a ResponseEvent of BaseResponse: the first constructor keeps body
 * and Response, the second a RetrofitError.
 */
package com.welvizo.network.event;

import com.welvizo.network.response.BaseResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class DefaultContactResponseEvent extends ResponseEvent<BaseResponse> {

    public DefaultContactResponseEvent(BaseResponse model, Response response) {
        super(model, response);
    }

    public DefaultContactResponseEvent(RetrofitError failure) {
        super(failure);
    }

}
