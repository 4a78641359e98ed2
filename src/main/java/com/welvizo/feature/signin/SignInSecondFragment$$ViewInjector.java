/*
 * Binds SignInSecondFragment's views: the verification code field is found and stored, the next
 * button is wired to onNextClicked and the resend button to onAgainGetButtonClicked. Both buttons
 * use debouncing listeners, which drop further clicks that arrive before the first one has been
 * handled, so a quick double tap sends one request. reset clears only the stored field, since
 * neither button is kept on the target.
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
public class SignInSecondFragment$$ViewInjector<T extends SignInSecondFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.verification_code, "field 'mVerificationCodeEdit'");
        target.mVerificationCodeEdit = (EditText) finder.castView(view, R.id.verification_code, "field 'mVerificationCodeEdit'");
        view = finder.findRequiredView(source, R.id.nextButton, "method 'onNextClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onNextClicked();
            }
        });
        // The local view variable is reused here; the next button already has its listener, so
        // overwriting the reference does not affect it.
        view = finder.findRequiredView(source, R.id.againGetButton, "method 'onAgainGetButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onAgainGetButtonClicked();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mVerificationCodeEdit = null;
    }
}
