/*
 * Binds the three password fields of ModifyPassFragment and sends a tap on okButton to
 * onOKClicked. ModifyPassFragment's ButterKnife.inject calls inject, and ButterKnife.reset calls
 * reset.
 */
package com.welvizo.feature.password;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvizo.R;

public class ModifyPassFragment$$ViewInjector<T extends ModifyPassFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.oldPassword, "field 'mOldPasswordEdit'");
    target.mOldPasswordEdit = finder.castView(view, R.id.oldPassword, "field 'mOldPasswordEdit'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPasswordEdit'");
    target.mPasswordEdit = finder.castView(view, R.id.password, "field 'mPasswordEdit'");
    view = finder.findRequiredView(source, R.id.repassword, "field 'mRePasswordEdit'");
    target.mRePasswordEdit = finder.castView(view, R.id.repassword, "field 'mRePasswordEdit'");
    // The button is looked up only to attach the listener. It has no field, which is why reset
    // clears just the three text fields.
    view = finder.findRequiredView(source, R.id.okButton, "method 'onOKClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOKClicked();
      }
    });
  }

  @Override public void reset(T target) {
    target.mOldPasswordEdit = null;
    target.mPasswordEdit = null;
    target.mRePasswordEdit = null;
  }
}
