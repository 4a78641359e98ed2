package com.welvizo.feature.contacts;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvizo.R;

/**
 * Injects {@link ContactInfoFragment}.
 */
public class ContactInfoFragment$$ViewInjector<T extends ContactInfoFragment> implements ButterKnife.Injector<T> {

  /**
   * Every view here must be in the inflated layout. findRequiredView throws if one is missing, and
   * castView fails on a type mismatch. The click listeners drop rapid repeat taps.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contact_name, "field 'mNameEdit'");
    target.mNameEdit = finder.castView(view, R.id.contact_name, "field 'mNameEdit'");
    view = finder.findRequiredView(source, R.id.typephonenumber, "field 'mTypePhoneEdit'");
    target.mTypePhoneEdit = finder.castView(view, R.id.typephonenumber, "field 'mTypePhoneEdit'");
    view = finder.findRequiredView(source, R.id.typeTelephone, "field 'mTypeTelephoneEdit'");
    target.mTypeTelephoneEdit = finder.castView(view, R.id.typeTelephone, "field 'mTypeTelephoneEdit'");
    view = finder.findRequiredView(source, R.id.defaultButton, "field 'mDefaultButton' and method 'onDefaultClicked'");
    target.mDefaultButton = finder.castView(view, R.id.defaultButton, "field 'mDefaultButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDefaultClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.submitBtn, "method 'onSubmitClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  /**
   * Clears only the field bindings. The click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.mNameEdit = null;
    target.mTypePhoneEdit = null;
    target.mTypeTelephoneEdit = null;
    target.mDefaultButton = null;
  }
}
