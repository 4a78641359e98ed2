/*
 * Wraps one request's outcome with a DeleteTaskResponse body: either that body plus its Response,
 * or the RetrofitError from the call.
 */
package com.welvizo.network.event;

import com.welvizo.network.response.DeleteTaskResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class DeleteResponseEvent extends ResponseEvent<DeleteTaskResponse> {

    public DeleteResponseEvent(DeleteTaskResponse model, Response response) {
        super(model, response);
    }

    public DeleteResponseEvent(RetrofitError failure) {
        super(failure);
    }

}
