package com.welvizo.feature.contacts;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvizo.R;

/**
 * Injects {@link ContactImportFragment}.
 */
public class ContactImportFragment$$ViewInjector<T extends ContactImportFragment> implements ButterKnife.Injector<T> {

  /**
   * Every view here must be in the inflated layout. The import listener drops rapid repeat taps,
   * so one tap sends each checked contact once.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.not_data, "field 'mNot_data'");
    target.mNot_data = finder.castView(view, R.id.not_data, "field 'mNot_data'");
    view = finder.findRequiredView(source, R.id.importContact, "method 'onImportClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImportClicked();
      }
    });
  }

  /**
   * Clears only the field bindings. The import listener stays on its view.
   */
  @Override public void reset(T target) {
    target.mListView = null;
    target.mNot_data = null;
  }
}
