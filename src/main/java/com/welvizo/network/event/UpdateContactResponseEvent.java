/*
 * Wraps one request's outcome as a ResponseEvent of BaseResponse: the body and Response on
 * success, or the RetrofitError on failure.
 */
package com.welvizo.network.event;

import com.welvizo.network.response.BaseResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class UpdateContactResponseEvent extends ResponseEvent<BaseResponse> {

    public UpdateContactResponseEvent(BaseResponse model, Response response) {
        super(model, response);
    }

    public UpdateContactResponseEvent(RetrofitError failure) {
        super(failure);
    }

}
