package com.welvizo.network;

import retrofit.Endpoint;
import retrofit.client.Response;

public abstract interface FailoverStrategy extends Endpoint {
    public abstract void changeEndpoint(String newUrl);

    public abstract boolean interceptResponse(Response response);
}
