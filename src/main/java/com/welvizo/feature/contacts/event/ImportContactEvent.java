/*
 * Event with no payload that signals a request to import contacts.
 */
package com.welvizo.feature.contacts.event;

public class ImportContactEvent {

    public ImportContactEvent() {
        super();
    }

}
