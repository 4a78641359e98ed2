/*
 * Wraps one request's outcome as a ResponseEvent of BaseResponse: the body and Response on
 * success, or the RetrofitError on failure.
 */
package com.welvizo.network.event;

import com.welvizo.network.response.BaseResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class CanQueryResponseEvent extends ResponseEvent<BaseResponse> {

    public CanQueryResponseEvent(BaseResponse model, Response response) {
        super(model, response);
    }

    public CanQueryResponseEvent(RetrofitError failure) {
        super(failure);
    }

}
