/*
 * Binds SignInFirstFragment's views from an inflated layout: it finds the phone number field,
 * casts it to EditText and stores it, and wires the next button to onNextClicked. findRequiredView
 * fails with the given description if an id is missing from the layout. reset clears the stored
 * field so the fragment drops its view reference.
 */
package com.welvizo.feature.signin;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvizo.R;

/**
 * Knows how to inject some class's field marked with {@link butterknife.InjectView}.
 */
public class SignInFirstFragment$$ViewInjector<T extends SignInFirstFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.phoneNumber, "field 'mPhoneNumberEdit'");
        target.mPhoneNumberEdit = (EditText) finder.castView(view, R.id.phoneNumber, "field 'mPhoneNumberEdit'");
        // Only a click listener is attached here; the button itself is never stored on the target.
        view = finder.findRequiredView(source, R.id.nextButton, "method 'onNextClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onNextClicked();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mPhoneNumberEdit = null;
    }
}
