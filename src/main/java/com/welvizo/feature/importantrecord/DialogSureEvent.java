/*
 * Event with no fields; only its type tells subscribers anything.
 */
package com.welvizo.feature.importantrecord;

public class DialogSureEvent {

    public DialogSureEvent() {

    }

}
