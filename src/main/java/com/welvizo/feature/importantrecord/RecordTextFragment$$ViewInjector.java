/*
 * Binds the fields and click handlers of RecordTextFragment to views found in the given source.
 * inject looks up each view by id, casts it into one of nine fields, then puts debounced click
 * listeners on five views that call the fragment's handler methods. The fragment's onDestroy goes
 * through ButterKnife.reset, which calls reset here to drop the nine field references.
 */
package com.welvizo.feature.importantrecord;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvizo.R;

/**
 * Binds the views and click listeners of {@link RecordTextFragment}.
 */
public class RecordTextFragment$$ViewInjector<T extends RecordTextFragment> implements ButterKnife.Injector<T> {
  /**
   * Every view is required; the four picker rows and the submit button get debounced listeners.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field or method in the error raised when the id is not found in
    // source, so a layout without this id fails at injection rather than later.
    view = finder.findRequiredView(source, R.id.type_content, "field 'mContentEdit'");
    // castView casts to the field's declared type, so the view with this id must be an EditText or
    // a subclass of it.
    target.mContentEdit = finder.castView(view, R.id.type_content, "field 'mContentEdit'");
    view = finder.findRequiredView(source, R.id.starttimeText, "field 'mStartTimeTxt'");
    target.mStartTimeTxt = finder.castView(view, R.id.starttimeText, "field 'mStartTimeTxt'");
    view = finder.findRequiredView(source, R.id.endtimeText, "field 'mEndTimeTxt'");
    target.mEndTimeTxt = finder.castView(view, R.id.endtimeText, "field 'mEndTimeTxt'");
    view = finder.findRequiredView(source, R.id.contactTxt, "field 'mContactTxt'");
    target.mContactTxt = finder.castView(view, R.id.contactTxt, "field 'mContactTxt'");
    view = finder.findRequiredView(source, R.id.remind, "field 'mRemindTxt'");
    target.mRemindTxt = finder.castView(view, R.id.remind, "field 'mRemindTxt'");
    view = finder.findRequiredView(source, R.id.movementToggle, "field 'mMovementToggle'");
    target.mMovementToggle = finder.castView(view, R.id.movementToggle, "field 'mMovementToggle'");
    view = finder.findRequiredView(source, R.id.voice_remindToggle, "field 'mVoiceRemindToggle'");
    target.mVoiceRemindToggle = finder.castView(view, R.id.voice_remindToggle, "field 'mVoiceRemindToggle'");
    // The imageGroup view is stored in a TextView field, so whatever the layout puts under that id
    // must be a TextView.
    view = finder.findRequiredView(source, R.id.imageGroup, "field 'mImageCountTxt'");
    target.mImageCountTxt = finder.castView(view, R.id.imageGroup, "field 'mImageCountTxt'");
    view = finder.findRequiredView(source, R.id.VoiceGroup, "field 'mVoiceCountTxt'");
    target.mVoiceCountTxt = finder.castView(view, R.id.VoiceGroup, "field 'mVoiceCountTxt'");
    view = finder.findRequiredView(source, R.id.starttimeGroup, "method 'onStartTimeClicked'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the main thread
    // has run the re-enable posted by the first, so a quick double tap opens one dialog rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onStartTimeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.endtimeGroup, "method 'onEndTimeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEndTimeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.contactsGroup, "method 'onContactClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onContactClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.remindGroup, "method 'onRemindClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRemindClicked();
      }
    });
    // Debouncing here keeps a double tap from opening the review dialog twice for one submission.
    view = finder.findRequiredView(source, R.id.submitBtn, "method 'onSubmitClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  /**
   * Clears only the field bindings. The click listeners stay on their views.
   */
  @Override public void reset(T target) {
    // Only fields are nulled; handlers set by inject keep a reference to target through their
    // listeners as long as the views live.
    target.mContentEdit = null;
    target.mStartTimeTxt = null;
    target.mEndTimeTxt = null;
    target.mContactTxt = null;
    target.mRemindTxt = null;
    target.mMovementToggle = null;
    target.mVoiceRemindToggle = null;
    target.mImageCountTxt = null;
    target.mVoiceCountTxt = null;
  }
}
