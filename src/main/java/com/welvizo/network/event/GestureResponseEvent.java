/*
 * Wraps one request's outcome with a ProfileResponse body: the first constructor keeps body and
 * Response, the second keeps a RetrofitError.
 */
package com.welvizo.network.event;

import com.welvizo.network.response.ProfileResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class GestureResponseEvent extends ResponseEvent<ProfileResponse> {

    public GestureResponseEvent(ProfileResponse model, Response response) {
        super(model, response);
    }

    public GestureResponseEvent(RetrofitError failure) {
        super(failure);
    }

}
