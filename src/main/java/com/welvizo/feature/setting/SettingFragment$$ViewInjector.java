/*
 * Binds SettingFragment's views and click handlers. inject stores two toggles and a frame layout
 * in the fragment's fields. It also attaches debounced listeners to the logout button, the cypher
 * group and the change-password view. reset nulls only the three fields, and every id must exist
 * in the source layout because each lookup is required.
 */
package com.welvizo.feature.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvizo.R;

public class SettingFragment$$ViewInjector<T extends SettingFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gestures, "field 'mGestures'");
    // The cast requires a ToggleButton; another widget type under this id fails here with the
    // field description.
    target.mGestures = (ToggleButton) finder.castView(view, R.id.gestures, "field 'mGestures'");
    view = finder.findRequiredView(source, R.id.voice_remindToggle, "field 'voice_remindToggle'");
    target.voice_remindToggle = (ToggleButton) finder.castView(view, R.id.voice_remindToggle, "field 'voice_remindToggle'");
    view = finder.findRequiredView(source, R.id.remind, "field 'mRemind'");
    // The fragment sets its own plain click listener on this view later, in onViewCreated.
    target.mRemind = (FrameLayout) finder.castView(view, R.id.remind, "field 'mRemind'");
    view = finder.findRequiredView(source, R.id.logoutButton, "method 'onLogoutClicked'");
    // A quick second tap is ignored while the first is handled, which avoids sending a duplicate
    // logout request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onLogoutClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.cypherGroup, "method 'onCypherGroupClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onCypherGroupClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.changepass, "method 'onChangePassClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onChangePassClicked();
      }
    });
  }

  @Override public void reset(T target) {
    // The listeners on the three clickable views stay in place after reset.
    target.mGestures = null;
    target.voice_remindToggle = null;
    target.mRemind = null;
  }
}
