/*
 * Binds MyTaskInfoFragment's six view fields and wires its play and cancel buttons when
 * ButterKnife.inject runs in onCreateView. The play view is looked up once and serves as both a
 * field and a click target. The cancel view only gets a listener and is never stored.
 */
package com.welvizo.feature.important;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvizo.R;

public class MyTaskInfoFragment$$ViewInjector<T extends MyTaskInfoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id must exist in the inflated layout, or injection throws naming the quoted field.
    view = finder.findRequiredView(source, R.id.contactTxt, "field 'mContactTxt'");
    target.mContactTxt = finder.castView(view, R.id.contactTxt, "field 'mContactTxt'");
    view = finder.findRequiredView(source, R.id.ImageGrid, "field 'mImageGridView'");
    // castView fails if the found view does not match the field's type, for example an ImageGrid
    // that is not a GridView.
    target.mImageGridView = finder.castView(view, R.id.ImageGrid, "field 'mImageGridView'");
    view = finder.findRequiredView(source, R.id.VoiceGroup, "field 'mVoiceGroup'");
    target.mVoiceGroup = finder.castView(view, R.id.VoiceGroup, "field 'mVoiceGroup'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTimeTxt'");
    target.mTimeTxt = finder.castView(view, R.id.time, "field 'mTimeTxt'");
    view = finder.findRequiredView(source, R.id.play, "field 'mPlayBtn' and method 'onPlayClicked'");
    target.mPlayBtn = finder.castView(view, R.id.play, "field 'mPlayBtn'");
    // DebouncingOnClickListener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // onPlayClicked flips mStartPlaying on each call. Because repeat taps are dropped, one
        // quick double tap cannot start and stop playback at once.
        target.onPlayClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // Looked up only to attach the listener, so no field holds it and reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.cancel, "method 'onCancelClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Shows the sticky dialog and sends the cancel request. The answer arrives later as a
        // CancelResponseEvent.
        target.onCancelClicked();
      }
    });
  }

  /**
   * Nulls the view fields; the click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.mContactTxt = null;
    target.mImageGridView = null;
    target.mVoiceGroup = null;
    target.mTimeTxt = null;
    target.mPlayBtn = null;
    // The fragment's onDestroy calls reset, so these fields are null after destruction.
    target.progressBar = null;
  }
}
