/*
 * Opens the password screen on the page chosen by the "page" Intent extra. A missing extra or 0
 * shows ForgetPassFragment; any other value, such as 1 or 2, shows ModifyPassFragment.
 */
package com.welvizo.feature.password;

import android.os.Bundle;

import com.welvizo.R;
import com.welvizo.feature.YsxySecondActivity;

/**
 * 密码管理界面: page 0 找回密码, page 1 修改密码
 */
public class PassMangerActivity extends YsxySecondActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_activity);
        putPassFragment(getIntent().getIntExtra("page", 0));
    }

    private void putPassFragment(int page) {
        if (page == 0) {
            // The check keeps a recreated activity from adding a second fragment on top of the one
            // the system restores.
            if (findFragment(ForgetPassFragment.class) == null) {
                putFragment(R.id.password_viewgroup_content, ForgetPassFragment.newInstance(), false);
            }
        } else {
            if (findFragment(ModifyPassFragment.class) == null) {
                putFragment(R.id.password_viewgroup_content, ModifyPassFragment.newInstance(), false);
            }
        }
    }
}
