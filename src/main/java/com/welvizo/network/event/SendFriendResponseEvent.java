/*
 * Wraps one request's outcome with a CancelTaskResponse body: either the body plus its Response,
 * or a RetrofitError that makes hasNetworkError true.
 */
package com.welvizo.network.event;

import com.welvizo.network.response.CancelTaskResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class SendFriendResponseEvent extends ResponseEvent<CancelTaskResponse> {

    public SendFriendResponseEvent(CancelTaskResponse model, Response response) {
        super(model, response);
    }

    public SendFriendResponseEvent(RetrofitError failure) {
        super(failure);
    }

}
