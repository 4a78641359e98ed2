/*
 * Event naming a screen; ImportantRecordActivity's subscriber starts the activity chosen for it.
 */
package com.welvizo.feature.importantrecord;

/**
 *跳转到其他Activity
 */
public class GotoViewEvent {

	public ImportantRecordActivity.ScreenEnum screen;

	public GotoViewEvent(ImportantRecordActivity.ScreenEnum screen) {
		this.screen = screen;
	}
}
