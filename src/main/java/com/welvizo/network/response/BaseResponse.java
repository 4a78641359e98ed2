package com.welvizo.network.response;

/**
 * An answer whose data is a user, a registration or a contact. The app's Gson reads every
 * BResponse as this class.
 */
public class BaseResponse extends BResponse {

    private AllData data;

    public AllData getData() {
        return data;
    }
}
