/*
 * Sends each DispatchRequest to the server through DispatchApi, first logging the message type and
 * the endpoint's current url.
 */
package com.welvizo.network.dispath;

import android.content.Context;
import android.util.Log;

import com.welvizo.network.YsxyEndpoint;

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
        // Only MODE_POST is handled. A request built with any other mode is dropped with no call
        // and no callback, including the default 0 left when setMode was never called.
        switch (request.getMode()) {
            case DispatchRequest.MODE_POST:
                Log.d(TAG, "POST " + request.getMessageType() + " to " + mEndpoint.getUrl());
                mDispatchApi.post(request.getMessageType(), request.getParameter(), request.getCallback());
                break;
        }
    }
}
