/*
 * Binds the fragment's checkbox from its inflated view and routes four buttons' clicks to the
 * fragment's handler methods.
 */
package com.welvizo.feature.signin;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvizo.R;

public class SignInThirdFragment$$ViewInjector<T extends SignInThirdFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text only names the
    // target in that error.
    view = (View) finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'");
    target.mCheckbox = finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
    view = (View) finder.findRequiredView(source, R.id.loginInButton, "method 'onLoginClicked'");
    // The debouncing listener blocks further debounced clicks until its re-enable runnable runs on
    // the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.manualButton, "method 'onManualClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onManualClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.announcementsButton, "method 'onAnnouncementsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAnnouncementsClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.escape_clauseButton, "method 'onEscapeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEscapeClicked();
      }
    });
  }

  /**
   * Only the checkbox reference is cleared; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.mCheckbox = null;
  }
}
