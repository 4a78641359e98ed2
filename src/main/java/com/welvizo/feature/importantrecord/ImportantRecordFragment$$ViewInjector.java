/*
 * Binds the pager and three tab buttons of ImportantRecordFragment and wires each button's click
 * to its handler; reset nulls the four view fields.
 */
package com.welvizo.feature.importantrecord;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvizo.R;

/**
 * Binds the views and click listeners of {@link ImportantRecordFragment}.
 */
public class ImportantRecordFragment$$ViewInjector<T extends ImportantRecordFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    // The text, image and voice buttons call onTextClicked, onImageClicked and onVoiceClicked,
    // which move the pager to pages 0, 1 and 2.
    view = finder.findRequiredView(source, R.id.text_button, "field 'text_button' and method 'onTextClicked'");
    target.text_button = finder.castView(view, R.id.text_button, "field 'text_button'");
    // DebouncingOnClickListener drops a click that comes before the one in progress has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onTextClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.image_button, "field 'image_button' and method 'onImageClicked'");
    target.image_button = finder.castView(view, R.id.image_button, "field 'image_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onImageClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.voice_button, "field 'voice_button' and method 'onVoiceClicked'");
    target.voice_button = finder.castView(view, R.id.voice_button, "field 'voice_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onVoiceClicked();
      }
    });
  }

  /**
   * Clears the view fields so the fragment no longer holds the views; touching them after this
   * throws NullPointerException.
   */
  @Override public void reset(T target) {
    target.mViewPager = null;
    target.text_button = null;
    target.image_button = null;
    target.voice_button = null;
  }
}
