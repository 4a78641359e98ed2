/*
 * Chooses between the login screen and the main screen from whether the session already holds a
 * user UUID. With no UUID it inflates the login layout and adds LoginFragment; otherwise it opens
 * MainActivity straight away. A StartMainEvent received through the Otto subscriber does the same
 * jump after a successful login.
 */
package com.welvizo.feature.login;

import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.welvizo.R;
import com.welvizo.app.content.Session;
import com.welvizo.feature.YsxyApplication;
import com.welvizo.feature.YsxySecondActivity;
import com.welvizo.feature.main.MainActivity;

import javax.inject.Inject;

public class LoginActivity extends YsxySecondActivity {
    @Inject
    Session session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come first because session is read on the next line, and setTheme has to
        // run before super.onCreate so the theme applies before any view is built.
        createObjectGraphAndInject();
        boolean hasToken = session.hasUserUuid();
        if (hasToken) {
            setTheme(R.style.AppTheme_NoActionBar);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        YsxyApplication.get(this).addActivity(this);

        if (!hasToken) {
            //没有用户Uuid，显示登陆界面
            setContentView(R.layout.login_activity);
            putLoginFragment();
        } else {
            startMain();
        }
    }

    private void putLoginFragment() {
        // Skips adding a second LoginFragment when one already exists in the fragment manager.
        if (null == findFragment(LoginFragment.class)) {
            putFragment(R.id.login_viewgroup_content, LoginFragment.newInstance(), false);
        }
    }
    @Subscribe
    public void onStartMainEvent(StartMainEvent event) {
        startMain();
    }

    private void startMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK together with CLEAR_TASK empties the task, so back from MainActivity does not
        // lead to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        YsxyApplication.get(this).removeActivity(this);
    }

}
