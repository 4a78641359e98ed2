/*
 * Binds the add-contact form's three text fields and its default toggle to ContactAddFragment, and
 * routes debounced submit clicks to onSubmitClicked. reset nulls those four fields, so the
 * fragment holds no view references after ButterKnife.reset.
 */
package com.welvizo.feature.contacts;

import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvizo.R;

/**
 * Injects {@link ContactAddFragment}.
 */
public class ContactAddFragment$$ViewInjector<T extends ContactAddFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contact_name, "field 'mNameEdit'");
    // castView converts the found View to the field's declared type and fails with the quoted
    // description if the layout holds a different widget type.
    target.mNameEdit = finder.castView(view, R.id.contact_name, "field 'mNameEdit'");
    view = finder.findRequiredView(source, R.id.typephonenumber, "field 'mTypePhoneEdit'");
    target.mTypePhoneEdit = finder.castView(view, R.id.typephonenumber, "field 'mTypePhoneEdit'");
    view = finder.findRequiredView(source, R.id.typeTelephone, "field 'mTypeTelephoneEdit'");
    target.mTypeTelephoneEdit = finder.castView(view, R.id.typeTelephone, "field 'mTypeTelephoneEdit'");
    view = finder.findRequiredView(source, R.id.toggleDefaultContact, "field 'mDefaultContactToggle'");
    target.mDefaultContactToggle = finder.castView(view, R.id.toggleDefaultContact, "field 'mDefaultContactToggle'");
    view = finder.findRequiredView(source, R.id.submitBtn, "method 'onSubmitClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  /**
   * The submit listener stays on the button; only the field references are dropped.
   */
  @Override public void reset(T target) {
    target.mNameEdit = null;
    target.mTypePhoneEdit = null;
    target.mTypeTelephoneEdit = null;
    target.mDefaultContactToggle = null;
  }
}
