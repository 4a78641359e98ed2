package com.welvizo.feature;

import android.app.ActionBar;
import android.os.Bundle;

/**
 * A YsxyActivity whose action bar shows the up arrow. Subclasses handle android.R.id.home
 * themselves.
 */
public class YsxySecondActivity extends YsxyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
