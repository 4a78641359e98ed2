/*
 * Hosts ImportantRecordFragment in its content area with an up button that closes the screen, and
 * starts other activities when a GotoViewEvent arrives on the Otto bus.
 */
package com.welvizo.feature.importantrecord;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.squareup.otto.Subscribe;
import com.welvizo.R;
import com.welvizo.feature.YsxyActivity;
import com.welvizo.feature.about.AboutMeActivity;
import com.welvizo.feature.profile.ProfileActivity;

public class ImportantRecordActivity extends YsxyActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.improtant_record_activity);
		final ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		putImportantRecordFragment();
	}

	private void putImportantRecordFragment() {
		// After a configuration change the fragment manager has already restored the fragment, so
		// adding one only when none is found avoids a second copy.
		ImportantRecordFragment fragment = findFragment(ImportantRecordFragment.class);
		if (fragment == null) {
			putFragment(R.id.record_viewgroup_content, ImportantRecordFragment.newInstance(), false);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the up (home) item is handled; it finishes this activity and reports true, and
		// every other item returns false.
		boolean retValue = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			retValue = true;
			break;
		default:
			break;
		}
		return retValue;
	}

	@Subscribe
	public void onGotoViewEvent(GotoViewEvent event) {
		// Switching on a null screen throws NullPointerException, so each event must carry a
		// screen.
		switch (event.screen) {
		case about:
			this.startActivity(new Intent(this, AboutMeActivity.class));
			break;
		case profile:
			this.startActivity(new Intent(this, ProfileActivity.class));
			break;
		case record:
			this.startActivity(new Intent(this, ProfileActivity.class));
			break;
		default:
			this.startActivity(new Intent(this, AboutMeActivity.class));
			break;
		}
	}

	public enum ScreenEnum {
		about, profile, record
	}
}
