/*
 * Binds the fragment's views once its layout is inflated. Each view is looked up by id, cast to
 * its field type and stored on the target. The record, play and finish views also get click
 * listeners that forward to the matching fragment methods. reset clears those fields, so the
 * fragment stops holding views after they are released.
 */
package com.welvizo.feature.importantrecord;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvizo.R;

public class RecordVoiceFragment$$ViewInjector<T extends RecordVoiceFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // source, so every id used here must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.time, "field 'mTextView'");
        target.mTextView = (TextView) finder.castView(view, R.id.time, "field 'mTextView'");
        view = (View) finder.findRequiredView(source, R.id.record, "field 'mRecord' and method 'onRecordClicked'");
        target.mRecord = (Button) finder.castView(view, R.id.record, "field 'mRecord'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession. This keeps a
        // double tap from toggling recording start and stop twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onRecordClicked();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.play, "field 'mPlayBtn' and method 'onPlayClicked'");
        target.mPlayBtn = (ImageView) finder.castView(view, R.id.play, "field 'mPlayBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onPlayClicked();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = (View) finder.findRequiredView(source, R.id.finish, "field 'mFinishText' and method 'onFinishClicked'");
        target.mFinishText = (TextView) finder.castView(view, R.id.finish, "field 'mFinishText'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onFinishClicked();
                    }
                });
    }

    /**
     * Only the view fields are cleared; the click listeners stay attached to the views themselves.
     */
    @Override public void reset(T target) {
        target.mTextView = null;
        target.mRecord = null;
        target.mPlayBtn = null;
        target.progressBar = null;
        target.mFinishText = null;
    }
}
