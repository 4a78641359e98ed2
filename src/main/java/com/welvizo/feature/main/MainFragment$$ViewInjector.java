/*
 * Binds MainFragment's four tab TextViews from the inflated view and sends a click on any of them
 * to onTabClicked. MainFragment's ButterKnife.inject runs inject, and ButterKnife.reset runs
 * reset. Each tab's view is both the field value and the click source, so onTabClicked receives
 * the tab itself and can switch on its id.
 */
package com.welvizo.feature.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvizo.R;

/**
 * Injects {@link MainFragment}.
 */
public class MainFragment$$ViewInjector<T extends MainFragment> implements ButterKnife.Injector<T> {

  /**
   * The four tabs of layout_bottom_tab_bar; each one is a field and hands its own view to
   * onTabClicked.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for each tab in turn. findRequiredView throws if the layout lacks
    // the id, so a renamed or removed tab fails during injection rather than on its first click.
    View view;
    view = finder.findRequiredView(source, R.id.record, "field 'mRecordTab' and method 'onTabClicked'");
    target.mRecordTab = finder.castView(view, R.id.record, "field 'mRecordTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alarm, "field 'mAlarmTab' and method 'onTabClicked'");
    target.mAlarmTab = finder.castView(view, R.id.alarm, "field 'mAlarmTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.profile, "field 'mProfileTab' and method 'onTabClicked'");
    target.mProfileTab = finder.castView(view, R.id.profile, "field 'mProfileTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about, "field 'mAboutTab' and method 'onTabClicked'");
    target.mAboutTab = finder.castView(view, R.id.about, "field 'mAboutTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.mRecordTab = null;
    target.mAlarmTab = null;
    target.mProfileTab = null;
    target.mAboutTab = null;
  }
}
