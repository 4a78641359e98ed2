/*
 * Binds AboutFragment's list view and sends its item taps to onItemClicked. ButterKnife.inject
 * runs this from onCreateView, once the layout is inflated.
 */
package com.welvizo.feature.about;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.welvizo.R;

public class AboutFragment$$ViewInjector<T extends AboutFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView' and method 'onItemClicked'");
    // castView fails if the listView id is not a ListView in the layout.
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    // Only the position is passed on; the handler reads the title and url from its arrays.
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClicked(p2);
      }
    });
  }

  /**
   * Only the field is cleared. The item-click listener stays on the list view.
   */
  @Override public void reset(T target) {
    target.mListView = null;
  }
}
