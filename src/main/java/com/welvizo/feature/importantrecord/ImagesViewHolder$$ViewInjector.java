/*
 * Binds ImagesViewHolder's image and frame fields to the photoImageView and root views of a tile,
 * and clears both fields again on reset.
 */
package com.welvizo.feature.importantrecord;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welvizo.R;

/**
 * Binds the views of {@link ImagesViewHolder}.
 */
public class ImagesViewHolder$$ViewInjector<T extends ImagesViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so a layout lacking either view fails at bind
    // time rather than later.
    view = finder.findRequiredView(source, R.id.photoImageView, "field 'photoImageView'");
    target.photoImageView = finder.castView(view, R.id.photoImageView, "field 'photoImageView'");
    view = finder.findRequiredView(source, R.id.root, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.root, "field 'frameLayout'");
  }

  @Override public void reset(T target) {
    target.photoImageView = null;
    target.frameLayout = null;
  }
}
