/*
 * Binds the cell's image view and root frame from the given source view.
 */
package com.welvizo.feature.important;

import android.view.View;

import butterknife.ButterKnife;

import com.welvizo.R;

public class ImagesInfoViewHolder$$ViewInjector<T extends ImagesInfoViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photoImageView, "field 'photoImageView'");
    target.photoImageView = finder.castView(view, R.id.photoImageView, "field 'photoImageView'");
    view = finder.findRequiredView(source, R.id.root, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.root, "field 'frameLayout'");
  }

  /**
   * Clears both view fields so the holder stops referencing the cell's views.
   */
  @Override public void reset(T target) {
    target.photoImageView = null;
    target.frameLayout = null;
  }
}
