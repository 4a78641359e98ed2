/*
 * Hosts the settings screen. On create it registers with the application's activity list and shows
 * a SettingFragment built from the hasCypher extra. On destroy it removes itself from that list,
 * and it closes when the home action is chosen.
 */
package com.welvizo.feature.setting;

import android.os.Bundle;
import android.view.MenuItem;

import com.welvizo.R;
import com.welvizo.feature.YsxyApplication;
import com.welvizo.feature.YsxySecondActivity;

public class SettingActivity extends YsxySecondActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.setting_activity);
		// Paired with removeActivity in onDestroy, so a destroyed settings activity is taken back
		// off the application's list.
		YsxyApplication.get(this).addActivity(this);
		putSettingFragment();
	}

	private void putSettingFragment() {
		if (findFragment(SettingFragment.class) == null) {
			// A missing extra means false; after recreation the restored fragment keeps its own
			// saved arguments, because no new fragment is created.
			putFragment(R.id.setting_viewgroup_content,SettingFragment.newInstance(getIntent().getBooleanExtra("hasCypher", false)), false);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		YsxyApplication.get(this).removeActivity(this);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consume;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			consume = true;
			break;
		default:
			// Returning false leaves every other menu item to the default handling.
			consume = false;
			break;
		}
		return consume;
	}
}
