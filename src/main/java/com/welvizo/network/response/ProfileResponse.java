/*
 * The profile answer: the usual error-and-message envelope with a Profile as its data.
 */
package com.welvizo.network.response;

public class ProfileResponse extends BResponse {

    private Profile data;

    public Profile getData() {
        return data;
    }
}
