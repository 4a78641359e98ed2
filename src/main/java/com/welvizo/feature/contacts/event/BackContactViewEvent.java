/*
 * Event with no payload that asks to switch to the contact list screen.
 */
package com.welvizo.feature.contacts.event;

/**
 * 切换到联系人列表界面的事件
 */
public class BackContactViewEvent {

    public BackContactViewEvent() {
        super();
    }

}
