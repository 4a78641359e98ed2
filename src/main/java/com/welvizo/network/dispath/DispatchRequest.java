/*
 * Carries one message from a caller to DispatchClient as a fixed copy of a Builder's settings. A
 * caller chains the Builder setters and calls build. DispatchClient then reads the mode, message
 * type, parameters and callback through the getters.
 */
package com.welvizo.network.dispath;

import com.welvizo.network.response.BResponse;

import java.util.Map;

import retrofit.Callback;

/**
 * One message for DispatchClient: how to send it, its type (the path under /api), its parameters
 * and the callback that hears the answer.
 */
public class DispatchRequest<T extends BResponse> {

    /**
     * POST of the parameters as a JSON body to /api/{messageType}.
     */
    public static final int MODE_POST = 1;

    private final int mMode;
    private final String mMessageType;
    private final Callback<T> mCallback;
    private final Map<String, Object> mParameter;

    /**
     * The map is not copied: the request holds the same map object that was passed to
     * setParameter.
     */
    private DispatchRequest(Builder<T> builder) {
        mMode = builder.mMode;
        mMessageType = builder.mMessageType;
        mCallback = builder.mCallback;
        mParameter = builder.mParameter;
    }

    public int getMode() {
        return mMode;
    }

    public String getMessageType() {
        return mMessageType;
    }

    public Callback<T> getCallback() {
        return mCallback;
    }

    public Map<String, Object> getParameter() {
        return mParameter;
    }

    public static class Builder<T extends BResponse> {
        /**
         * mMode stays 0 unless setMode is called, and DispatchClient does not send a request with
         * that value.
         */
        private int mMode;
        private String mMessageType;
        private boolean mExpectsPingResults;
        private Callback<T> mCallback;
        private Map<String, Object> mParameter;

        /**
         * Each setter returns the builder, so calls can be chained.
         */
        public Builder<T> setMode(int mode) {
            mMode = mode;
            return this;
        }

        public Builder<T> setMessageType(String messageType) {
            mMessageType = messageType;
            return this;
        }

        public Builder<T> setExpectsPingResults() {
            mExpectsPingResults = true;
            return this;
        }

        public Builder<T> setCallback(Callback<T> callback) {
            mCallback = callback;
            return this;
        }

        public Builder<T> setParameter(Map<String, Object> parameter) {
            mParameter = parameter;
            return this;
        }

        /**
         * Nothing is checked here. A missing message type, parameter map or callback stays null in
         * the request.
         */
        public DispatchRequest<T> build() {
            return new DispatchRequest<T>(this);
        }
    }
}
