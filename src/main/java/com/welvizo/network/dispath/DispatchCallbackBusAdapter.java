package com.welvizo.network.dispath;

import com.squareup.otto.Bus;
import com.welvizo.network.event.ResponseEvent;
import com.welvizo.network.response.BResponse;
import com.welvizo.network.response.BaseResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Posts the answer on the bus as a new event of the given class, built with its
 * (BaseResponse, Response) constructor on success or its (RetrofitError) one on failure. It runs on
 * the RestAdapter's executor; the bus delivers on the main thread.
 */
public class DispatchCallbackBusAdapter implements Callback<BResponse> {

    private final Bus mBus;
    private final Class<? extends ResponseEvent> mEventClass;

    public DispatchCallbackBusAdapter(Bus bus, Class<? extends ResponseEvent> eventClass) {
        mBus = bus;
        mEventClass = eventClass;
    }

    @Override
    public void success(BResponse model, Response response) {
        try {
            // The app's Gson reads every BResponse as a BaseResponse.
            mBus.post(mEventClass.getConstructor(BaseResponse.class, Response.class)
                    .newInstance((BaseResponse) model, response));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        try {
            mBus.post(mEventClass.getConstructor(RetrofitError.class).newInstance(error));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
