/*
 * Hosts the profile screen: after inflating its layout, it places a ProfileFragment in the content
 * container unless one is already there.
 */
package com.welvizo.feature.profile;

import android.os.Bundle;

import com.welvizo.R;
import com.welvizo.feature.YsxyActivity;

public class ProfileActivity extends YsxyActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_activity);

		putProfileFragment();
	}

	private void putProfileFragment() {
		// After recreation the restored fragment is found here, so a second copy is not stacked
		// over it.
		if (findFragment(ProfileFragment.class) == null) {
			putFragment(R.id.profile_viewgroup_content,
					ProfileFragment.newInstance(), false);
		}

	}

}
