/*
 * Event that carries the chosen Contact back to whoever finishes with that result.
 */
package com.welvizo.feature.contacts.event;

import com.welvizo.network.response.Contact;

public class FinishReturnResultEvent {
    public Contact contact;

    public FinishReturnResultEvent(Contact contact) {
        this.contact = contact;
    }

}
