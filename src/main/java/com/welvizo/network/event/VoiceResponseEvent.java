/*
 * Wraps one request's outcome with a VoiceResponse body, holding either that body with its
 * Response or a RetrofitError.
 */
package com.welvizo.network.event;

import com.welvizo.network.response.VoiceResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class VoiceResponseEvent extends ResponseEvent<VoiceResponse> {

    public VoiceResponseEvent(VoiceResponse model, Response response) {
        super(model, response);
    }

    public VoiceResponseEvent(RetrofitError failure) {
        super(failure);
    }

}
