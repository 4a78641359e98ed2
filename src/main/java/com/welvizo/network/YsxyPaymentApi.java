/*
 * Keeps the event bus, Gson instance and dispatch client handed to its constructor for its
 * credit-card operations; the Context argument is accepted but not kept.
 */
package com.welvizo.network;

import android.content.Context;

import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.welvizo.network.dispath.DispatchClient;

public class YsxyPaymentApi {

    private Bus mBus;
    private Gson mGson;
    private DispatchClient mDispatchClient;

    public YsxyPaymentApi(Bus bus, Gson gson, Context context, DispatchClient dispatchClient) {
        mBus = bus;
        mGson = gson;
        mDispatchClient = dispatchClient;
    }

    public void updateCreditCard() {

    }

    public void defaultCard() {

    }

    public void deleteCreditCard() {

    }

}
