/*
 * Wraps one request's outcome with an ImageResponse body, holding either that body with its
 * Response or a RetrofitError.
 */
package com.welvizo.network.event;

import com.welvizo.network.response.ImageResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class ImageResponseEvent extends ResponseEvent<ImageResponse> {

    public ImageResponseEvent(ImageResponse model, Response response) {
        super(model, response);
    }

    public ImageResponseEvent(RetrofitError failure) {
        super(failure);
    }

}
