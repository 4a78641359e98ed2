/*
 * Binds the six row views of ContactImportAdapter.ViewHolder by id from an inflated list item and
 * nulls them on reset. inject() finds each view with findRequiredView, which fails with the quoted
 * field description when an id is missing, and then casts it to the field's type.
 */
package com.welvizo.feature.contacts;

import android.view.View;

import butterknife.ButterKnife;

import com.welvizo.R;

public class ContactImportAdapter$ViewHolder$$ViewInjector<T extends ContactImportAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contact_name, "field 'mContactName'");
    target.mContactName = finder.castView(view, R.id.contact_name, "field 'mContactName'");
    view = finder.findRequiredView(source, R.id.typephonenumber, "field 'mTypephoneNumber'");
    target.mTypephoneNumber = finder.castView(view, R.id.typephonenumber, "field 'mTypephoneNumber'");
    // Both toggleDefaultContact and checkbox fill CheckBox fields, so the views at those ids must
    // be CheckBoxes or the cast fails.
    view = finder.findRequiredView(source, R.id.toggleDefaultContact, "field 'mToggleDefaultContact'");
    target.mToggleDefaultContact = finder.castView(view, R.id.toggleDefaultContact, "field 'mToggleDefaultContact'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'");
    target.mCheckbox = finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
    view = finder.findRequiredView(source, R.id.defaultGround, "field 'mDefaultGround'");
    target.mDefaultGround = finder.castView(view, R.id.defaultGround, "field 'mDefaultGround'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  /**
   * Clears every bound field so the holder stops referencing the row view.
   */
  @Override public void reset(T target) {
    target.mContactName = null;
    target.mTypephoneNumber = null;
    target.mToggleDefaultContact = null;
    target.mCheckbox = null;
    target.mDefaultGround = null;
    target.mRoot = null;
  }
}
