package com.welvizo.feature;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;

/**
 * A YsxyActivity whose action bar shows the up arrow, which closes the screen unless a subclass
 * handles android.R.id.home itself.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
