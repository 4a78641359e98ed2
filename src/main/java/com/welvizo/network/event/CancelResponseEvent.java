/*
 * Wraps one request's outcome with a CancelTaskResponse body: the first constructor keeps body and
 * Response, the second keeps a RetrofitError.
 */
package com.welvizo.network.event;

import com.welvizo.network.response.CancelTaskResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class CancelResponseEvent extends ResponseEvent<CancelTaskResponse> {

    public CancelResponseEvent(CancelTaskResponse model, Response response) {
        super(model, response);
    }

    public CancelResponseEvent(RetrofitError failure) {
        super(failure);
    }

}
