/*
 * Binds ContactFragment's list, progress bar and empty-text views from an inflated layout by id,
 * and clears them again on reset.
 */
package com.welvizo.feature.contacts;

import android.view.View;

import butterknife.ButterKnife;

import com.welvizo.R;

public class ContactFragment$$ViewInjector<T extends ContactFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent, so the layout
    // must contain all three ids.
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mLoading = finder.castView(view, R.id.loading, "field 'mLoading'");
    view = finder.findRequiredView(source, R.id.not_data, "field 'mNot_data'");
    target.mNot_data = finder.castView(view, R.id.not_data, "field 'mNot_data'");
  }

  @Override public void reset(T target) {
    target.mListView = null;
    target.mLoading = null;
    target.mNot_data = null;
  }
}
