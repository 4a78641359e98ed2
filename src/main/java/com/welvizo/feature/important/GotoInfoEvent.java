/*
 * Event that carries a Record to open in a detail view.
 */
package com.welvizo.feature.important;

import com.welvizo.dao.Record;

public class GotoInfoEvent {
    public Record task;

    public GotoInfoEvent(Record task) {
        this.task = task;
    }

}
