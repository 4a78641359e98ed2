/*
 * Wraps one request's outcome with a TaskInfoResponse body: either that body plus its Response, or
 * the RetrofitError from the call.
 */
package com.welvizo.network.event;

import com.welvizo.network.response.TaskInfoResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class TaskInfoResponseEvent extends ResponseEvent<TaskInfoResponse> {

    public TaskInfoResponseEvent(TaskInfoResponse model, Response response) {
        super(model, response);
    }

    public TaskInfoResponseEvent(RetrofitError failure) {
        super(failure);
    }

}
