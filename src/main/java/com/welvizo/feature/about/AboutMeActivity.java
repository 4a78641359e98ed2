/*
 * Shows an AboutFragment in the same about_activity layout and container that AboutActivity uses,
 * adding it only when findFragment finds none already present.
 */
package com.welvizo.feature.about;

import android.os.Bundle;

import com.welvizo.R;
import com.welvizo.feature.YsxyActivity;

public class AboutMeActivity extends YsxyActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);
		putAboutFragment();
		
	}

	private void putAboutFragment() {
		if (findFragment(AboutFragment.class) == null) {
			putFragment(R.id.about_viewgroup_content, AboutFragment.newInstance(), false);
		}
	}
}
