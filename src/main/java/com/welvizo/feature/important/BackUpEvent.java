/*
 * Event with no payload that signals a backup request.
 */
package com.welvizo.feature.important;

/**
 * 备份事件
 */
public class BackUpEvent {

    public BackUpEvent() {
        super();
    }

}
