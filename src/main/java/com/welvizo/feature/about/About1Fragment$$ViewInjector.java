/*
 * Binds About1Fragment's WebView when ButterKnife.inject runs in onCreateView, and drops the
 * reference again on reset from onDestroy.
 */
package com.welvizo.feature.about;

import android.view.View;

import butterknife.ButterKnife;

import com.welvizo.R;

public class About1Fragment$$ViewInjector<T extends About1Fragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws, naming the quoted field, if the layout has no R.id.webView.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
  }

  @Override public void reset(T target) {
    target.mWebView = null;
  }
}
