/*
 * Binds RecordImageFragment's grid and finish button, routes finish clicks through a debouncing
 * listener to onFinishClicked, and nulls both fields on reset.
 */
package com.welvizo.feature.importantrecord;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvizo.R;

/**
 * Binds the views and click listener of {@link RecordImageFragment}.
 */
public class RecordImageFragment$$ViewInjector<T extends RecordImageFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing ImageGrid or finishImage view makes findRequiredView throw while binding.
    view = finder.findRequiredView(source, R.id.ImageGrid, "field 'mImageGridView'");
    target.mImageGridView = finder.castView(view, R.id.ImageGrid, "field 'mImageGridView'");
    view = finder.findRequiredView(source, R.id.finishImage, "field 'mFinishImage' and method 'onFinishClicked'");
    target.mFinishImage = finder.castView(view, R.id.finishImage, "field 'mFinishImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onFinishClicked();
      }
    });
  }

  /**
   * After reset the grid and button fields are null, so the fragment must not touch them again.
   */
  @Override public void reset(T target) {
    target.mImageGridView = null;
    target.mFinishImage = null;
  }
}
