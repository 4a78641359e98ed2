/*
 * Wraps one request's outcome with a ContactResponse body: either that body plus its Response, or
 * the RetrofitError raised by the call.
 */
package com.welvizo.network.event;

import com.welvizo.network.response.ContactResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public final class ContactListResponseEvent extends ResponseEvent<ContactResponse> {

    public ContactListResponseEvent(ContactResponse model, Response response) {
        super(model, response);
    }

    public ContactListResponseEvent(RetrofitError failure) {
        super(failure);
    }

}
