/*
 * Wires the three buttons of the alarm layout to AlarmFragment's click methods when
 * ButterKnife.inject runs on the fragment's view. Each listener is a DebouncingOnClickListener, so
 * rapid repeat taps do not all reach the fragment.
 */
package com.welvizo.feature.alarm;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvizo.R;

/**
 * Injects {@link AlarmFragment}.
 */
public class AlarmFragment$$ViewInjector<T extends AlarmFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so each of the
    // three ids must exist in the view passed as source.
    view = finder.findRequiredView(source, R.id.one_key_alert, "method 'onOneKeyAlertClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOneKeyAlertClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.playAlarm, "method 'onPlayAlarmClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPlayAlarmClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.alert110, "method 'onAlert110Clicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAlert110Clicked();
      }
    });
  }

  /**
   * Nothing to clear, because only listeners are bound and no fields are assigned.
   */
  @Override public void reset(T target) {
  }
}
