/*
 * Supplies the record pager's three fixed pages by position, making each page anew when asked.
 * Positions other than 1 and 2 fall to the text page.
 */
package com.welvizo.feature.importantrecord;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The three record pages: 0 text, 1 image, 2 voice.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

	public SectionsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when its page is not already held by the
		// FragmentManager.
		switch (position) {
		case 1:
			return RecordImageFragment.newInstance();
		case 2:
			return RecordVoiceFragment.newInstance();
		default:
			return RecordTextFragment.newInstance();
		}
	}

	@Override
	public int getCount() {
		return 3;
	}
}
