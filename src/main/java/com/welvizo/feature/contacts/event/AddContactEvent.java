/*
 * Event with no payload that signals a request to add a contact.
 */
package com.welvizo.feature.contacts.event;

public class AddContactEvent {

    public AddContactEvent() {
        super();
    }

}
