package com.welvizo.feature.contacts;

import android.view.View;

import butterknife.ButterKnife;

import com.welvizo.R;

public class ContactViewHolder$$ViewInjector<T extends ContactViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All three ids must be in the row layout, or building the holder fails.
    view = finder.findRequiredView(source, R.id.contact_name, "field 'mContactName'");
    target.mContactName = finder.castView(view, R.id.contact_name, "field 'mContactName'");
    view = finder.findRequiredView(source, R.id.typephonenumber, "field 'mTypephoneNumber'");
    target.mTypephoneNumber = finder.castView(view, R.id.typephonenumber, "field 'mTypephoneNumber'");
    view = finder.findRequiredView(source, R.id.des, "field 'mDefaultTxt'");
    target.mDefaultTxt = finder.castView(view, R.id.des, "field 'mDefaultTxt'");
  }

  /**
   * Nulls the three views. Nothing in the holder calls this itself.
   */
  @Override public void reset(T target) {
    target.mContactName = null;
    target.mTypephoneNumber = null;
    target.mDefaultTxt = null;
  }
}
