/*
 * A Retrofit endpoint whose URL can be replaced directly or from a response.
 */
package com.welvizo.network;

import retrofit.Endpoint;
import retrofit.client.Response;

public interface FailoverStrategy extends Endpoint {
    public void changeEndpoint(String newUrl);

    public boolean interceptResponse(Response response);
}
