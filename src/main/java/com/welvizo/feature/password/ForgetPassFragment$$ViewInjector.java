/*
 * Binds ForgetPassFragment's phone field and sends a tap on okButton to onOKClicked. The button is
 * not kept in a field, so reset clears only the phone field.
 */
package com.welvizo.feature.password;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvizo.R;

public class ForgetPassFragment$$ViewInjector<T extends ForgetPassFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'mPhoneNumberEdit'");
    target.mPhoneNumberEdit = finder.castView(view, R.id.phoneNumber, "field 'mPhoneNumberEdit'");
    view = finder.findRequiredView(source, R.id.okButton, "method 'onOKClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOKClicked();
      }
    });
  }

  @Override public void reset(T target) {
    target.mPhoneNumberEdit = null;
  }
}
