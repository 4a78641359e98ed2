/*
 * Butter Knife injector that finds the login views inside source and binds them to the fragment.
 * The phone and password EditTexts are stored in the target's fields; the password field gets an
 * editor-action listener, and the login, forgot-password and register buttons get debounced click
 * listeners that call the matching fragment methods.
 */
package com.welvizo.feature.login;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvizo.R;

public class LoginFragment$$ViewInjector<T extends LoginFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted text names the field or method
    // in that error.
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'mPhoneNumberEdit'");
    target.mPhoneNumberEdit = finder.castView(view, R.id.phoneNumber, "field 'mPhoneNumberEdit'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPasswordEdit' and method 'onPasswordEditorAction'");
    target.mPasswordEdit = finder.castView(view, R.id.password, "field 'mPasswordEdit'");
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The fragment always returns true here, so every editor action, whatever its id, counts
        // as handled.
        return target.onPasswordEditorAction();
      }
    });
    view = finder.findRequiredView(source, R.id.loginInButton, "method 'onLoginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.forget_password_button, "method 'onForgetPasswordClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onForgetPasswordClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.registerButton, "method 'onRegisterClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
  }

  /**
   * Only the two field references are cleared; the listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.mPhoneNumberEdit = null;
    target.mPasswordEdit = null;
  }
}
