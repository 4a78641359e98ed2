package com.welvizo.app;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * An Otto Bus whose events always reach subscribers on the main thread. A post from another
 * thread, such as a Retrofit callback on the executor, is handed to the main looper.
 */
public class AndroidBus extends Bus {

    private final Handler mMainThread = new Handler(Looper.getMainLooper());

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mMainThread.post(new Runnable() {
                @Override
                public void run() {
                    AndroidBus.super.post(event);
                }
            });
        }
    }
}
