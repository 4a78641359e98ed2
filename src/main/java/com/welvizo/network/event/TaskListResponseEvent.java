/*
 * Wraps one request's outcome with a TaskListResponse body: the first constructor keeps body and
 * Response, the second keeps a RetrofitError.
 */
package com.welvizo.network.event;

import com.welvizo.network.response.TaskListResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class TaskListResponseEvent extends ResponseEvent<TaskListResponse> {

    public TaskListResponseEvent(TaskListResponse model, Response response) {
        super(model, response);
    }

    public TaskListResponseEvent(RetrofitError failure) {
        super(failure);
    }

}
