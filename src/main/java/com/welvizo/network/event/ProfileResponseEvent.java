/*
 * Wraps one request's outcome with a ProfileResponse body: either that body plus its Response, or
 * the RetrofitError raised by the call.
 */
package com.welvizo.network.event;

import com.welvizo.network.response.ProfileResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class ProfileResponseEvent extends ResponseEvent<ProfileResponse> {

    public ProfileResponseEvent(ProfileResponse model, Response response) {
        super(model, response);
    }

    public ProfileResponseEvent(RetrofitError failure) {
        super(failure);
    }

}
