/*
 * Wraps one request's outcome as a ResponseEvent of BaseResponse: the first constructor keeps the
 * parsed body and its Response, the second a RetrofitError.
 */
package com.welvizo.network.event;

import com.welvizo.network.response.BaseResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class AddContactResponseEvent extends ResponseEvent<BaseResponse> {

    public AddContactResponseEvent(BaseResponse model, Response response) {
        super(model, response);
    }

    public AddContactResponseEvent(RetrofitError failure) {
        super(failure);
    }

}
