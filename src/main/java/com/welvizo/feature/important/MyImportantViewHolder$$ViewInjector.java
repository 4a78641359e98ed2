/*
 * Binds MyImportantViewHolder's content and date text views by id from a row view and nulls them
 * in reset. A missing id makes findRequiredView fail with the field named in its message.
 */
package com.welvizo.feature.important;

import android.view.View;

import butterknife.ButterKnife;

import com.welvizo.R;

public class MyImportantViewHolder$$ViewInjector<T extends MyImportantViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContentTxt'");
    target.mContentTxt = finder.castView(view, R.id.content, "field 'mContentTxt'");
    view = finder.findRequiredView(source, R.id.date, "field 'mTextViewDate'");
    target.mTextViewDate = finder.castView(view, R.id.date, "field 'mTextViewDate'");
  }

  @Override public void reset(T target) {
    target.mContentTxt = null;
    target.mTextViewDate = null;
  }
}
