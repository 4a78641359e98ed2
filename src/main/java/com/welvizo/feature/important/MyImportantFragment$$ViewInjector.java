/*
 * Binds the three views that MyImportantFragment marks with @InjectView by id from the inflated
 * layout, and clears them again in reset.
 */
package com.welvizo.feature.important;

import android.view.View;

import butterknife.ButterKnife;

import com.welvizo.R;

public class MyImportantFragment$$ViewInjector<T extends MyImportantFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is absent, so the layout must
    // contain listView, not_data and loading.
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.not_data, "field 'mNot_data'");
    target.mNot_data = finder.castView(view, R.id.not_data, "field 'mNot_data'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mLoading = finder.castView(view, R.id.loading, "field 'mLoading'");
  }

  @Override public void reset(T target) {
    target.mListView = null;
    target.mNot_data = null;
    target.mLoading = null;
  }
}
