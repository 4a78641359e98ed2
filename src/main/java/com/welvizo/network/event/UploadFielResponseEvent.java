/*
 * Wraps one request's outcome as a ResponseEvent of BaseResponse: one constructor keeps the parsed
 * body and Response, the other a RetrofitError.
 */
package com.welvizo.network.event;

import com.welvizo.network.response.BaseResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class UploadFielResponseEvent extends ResponseEvent<BaseResponse> {

    public UploadFielResponseEvent(BaseResponse model, Response response) {
        super(model, response);
    }

    public UploadFielResponseEvent(RetrofitError failure) {
        super(failure);
    }

}
