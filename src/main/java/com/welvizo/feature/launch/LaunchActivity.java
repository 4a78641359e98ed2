/*
 * Shows the launch layout, finishes this activity and opens MainActivity, so pressing back from
 * MainActivity does not return to the launch screen.
 */
package com.welvizo.feature.launch;

import android.content.Intent;
import android.os.Bundle;

import com.welvizo.R;
import com.welvizo.feature.YsxyActivity;
import com.welvizo.feature.main.MainActivity;

public class LaunchActivity extends YsxyActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_activity);
        finish();

        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }
}
