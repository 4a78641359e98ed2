package com.welvizo.network.dispath;

import android.content.Context;
import android.util.Log;

import com.welvizo.network.YsxyEndpoint;
import com.welvizo.network.response.BResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Sends DispatchRequests through DispatchApi to the current endpoint. The call and its callback
 * run on the RestAdapter's executor.
 */
public class DispatchClient {

    private static final String TAG = DispatchClient.class.getSimpleName();

    private final DispatchApi mDispatchApi;
    private final YsxyEndpoint mEndpoint;

    public DispatchClient(Context context, DispatchApi dispatchApi, YsxyEndpoint endpoint) {
        mDispatchApi = dispatchApi;
        mEndpoint = endpoint;
    }

    @SuppressWarnings("unchecked")
    public void execute(DispatchRequest request) {
        // A request that expects no results has its answer dropped.
        Callback<BResponse> callback = request.expectsPingResults() ? request.getCallback() : new Callback<BResponse>() {
            @Override
            public void success(BResponse model, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {
            }
        };
        switch (request.getMode()) {
            case DispatchRequest.MODE_POST:
                Log.d(TAG, "POST " + request.getMessageType() + " to " + mEndpoint.getUrl());
                mDispatchApi.post(request.getMessageType(), request.getParameter(), callback);
                break;
        }
    }
}
