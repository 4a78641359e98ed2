/*
 * Wraps one request's outcome as a ResponseEvent of BaseResponse: one constructor keeps the parsed
 * body and Response, the other a RetrofitError.
 */
package com.welvizo.network.event;

import com.welvizo.network.response.BaseResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class SyncAddTaskResponseEvent extends ResponseEvent<BaseResponse> {

    public SyncAddTaskResponseEvent(BaseResponse model, Response response) {
        super(model, response);
    }

    public SyncAddTaskResponseEvent(RetrofitError failure) {
        super(failure);
    }

}
