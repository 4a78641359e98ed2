/*
 * Wraps one request's outcome as a ResponseEvent of BaseResponse, holding either the body with its
 * Response or a RetrofitError.
 */
package com.welvizo.network.event;

import com.welvizo.network.response.BaseResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class CypherResponseEvent extends ResponseEvent<BaseResponse> {

    public CypherResponseEvent(BaseResponse model, Response response) {
        super(model, response);
    }

    public CypherResponseEvent(RetrofitError failure) {
        super(failure);
    }

}
