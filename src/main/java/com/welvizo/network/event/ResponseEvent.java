package com.welvizo.network.event;

import com.welvizo.network.response.BResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Holds either a parsed body with its Response, or a RetrofitError. Each constructor sets only one
 * side, so the other stays null.
 */
public class ResponseEvent<T extends BResponse> {

    // If there is a network error
    public RetrofitError mNetworkError;

    // If there is a response from network
    public Response mResponse;

    // Response's body object
    public T model;

    public ResponseEvent(T model, Response response) {
        this.model =  model;
        this.mResponse = response;
    }

    public ResponseEvent(RetrofitError error) {
        this.mNetworkError = error;
    }

    public boolean hasNetworkError() {
        return this.mNetworkError != null;
    }

    public Exception getNetworkError() {
        return this.mNetworkError;
    }

    public T getModel() {
        return this.model;
    }

    public Response getResponse() {
        return this.mResponse;
    }

    /**
     * A status on the error's response takes priority over mResponse. The result is 0 only when
     * neither carries a response.
     */
    public int getStatusCode(){
        if(this.mNetworkError != null && this.mNetworkError.getResponse() != null)
            return this.mNetworkError.getResponse().getStatus();
        else
        if(this.mResponse != null)
            return this.mResponse.getStatus();
        else
        return 0;
    }

    /**
     * Returns "" both on success and when there is neither an error nor a model. Calls getError()
     * on the model, so a null error field throws.
     */
    public String getErrorMessage() {
        if (this.mNetworkError != null) {
            // This error is the network or unexpected error.
            return this.mNetworkError.getMessage();
        } else if (this.model != null && !this.model.getError().equals("false")) {
            // The request has been sent successfully, but the request failed.
            return this.model.getMessage();
        } else {
            return "";
        }
    }

    /**
     * The error text must be exactly "false". Any other value, such as "true" or "0", counts as
     * failure.
     */
    public boolean isSuccess() {
        return this.mNetworkError == null && this.model != null && this.model.getError().equals("false");
    }
}
