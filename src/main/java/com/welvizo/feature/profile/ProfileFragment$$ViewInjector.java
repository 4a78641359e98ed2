/*
 * Binds ProfileFragment's views and click handlers from a layout. inject stores five text views in
 * the fragment's fields and attaches debounced listeners to three views, which call the fragment's
 * click methods. reset clears only the five fields and leaves the listeners on the views. The
 * source layout must contain every listed id, because each lookup is required.
 */
package com.welvizo.feature.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvizo.R;

public class ProfileFragment$$ViewInjector<T extends ProfileFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field or method description when the id is absent, so
    // the error names the missing binding.
    view = finder.findRequiredView(source, R.id.username, "field 'mUserNameTxt'");
    // castView requires a TextView; a layout that uses another widget type for this id fails here.
    target.mUserNameTxt = (TextView) finder.castView(view, R.id.username, "field 'mUserNameTxt'");
    view = finder.findRequiredView(source, R.id.totalTaskTxt, "field 'mTotalTaskTxt'");
    target.mTotalTaskTxt = (TextView) finder.castView(view, R.id.totalTaskTxt, "field 'mTotalTaskTxt'");
    view = finder.findRequiredView(source, R.id.totalMoneyTxt, "field 'mTotalMoneyTxt'");
    target.mTotalMoneyTxt = (TextView) finder.castView(view, R.id.totalMoneyTxt, "field 'mTotalMoneyTxt'");
    view = finder.findRequiredView(source, R.id.totalPointTxt, "field 'mTotalPointTxt'");
    target.mTotalPointTxt = (TextView) finder.castView(view, R.id.totalPointTxt, "field 'mTotalPointTxt'");
    view = finder.findRequiredView(source, R.id.Identity, "field 'mIdentityTxt'");
    target.mIdentityTxt = (TextView) finder.castView(view, R.id.Identity, "field 'mIdentityTxt'");
    view = finder.findRequiredView(source, R.id.myContact, "method 'onContactClicked'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onContactClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.settingView, "method 'onSettingClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSettingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.important_record, "method 'onTaskClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onTaskClicked();
      }
    });
  }

  @Override public void reset(T target) {
    // Only the text views are released; the three click listeners stay on their views and still
    // reference the target.
    target.mUserNameTxt = null;
    target.mTotalTaskTxt = null;
    target.mTotalMoneyTxt = null;
    target.mTotalPointTxt = null;
    target.mIdentityTxt = null;
  }
}
