package com.welvizo.network;

import java.io.IOException;

import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.client.Request;
import retrofit.client.Response;

/**
 * Sends through the OkClient. When the endpoint's FailoverStrategy accepts a response (a 307 with
 * a Location), the strategy has moved to the new endpoint and the request is sent again there.
 */
public class YsxyRetrofitClient implements Client {

    private final OkClient mClient;
    private final YsxyEndpoint mEndpoint;

    public YsxyRetrofitClient(OkClient client, YsxyEndpoint endpoint) {
        mClient = client;
        mEndpoint = endpoint;
    }

    @Override
    public Response execute(Request request) throws IOException {
        String oldUrl = mEndpoint.getUrl();
        Response response = mClient.execute(request);
        if (mEndpoint.getFailoverStrategy().interceptResponse(response)) {
            if (response.getBody() != null) {
                response.getBody().in().close();
            }
            // The request url is the old endpoint followed by the path.
            String url = mEndpoint.getUrl() + request.getUrl().substring(oldUrl.length());
            response = mClient.execute(new Request(request.getMethod(), url, request.getHeaders(), request.getBody()));
        }
        return response;
    }
}
