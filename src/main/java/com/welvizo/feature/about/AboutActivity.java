/*
 * Hosts one About1Fragment in about_viewgroup_content, built from the "title" and "url" extras of
 * the launching intent, and finishes when the action bar home item is chosen.
 */
package com.welvizo.feature.about;

import android.os.Bundle;
import android.view.MenuItem;

import com.welvizo.R;
import com.welvizo.feature.YsxySecondActivity;
import com.welvizo.feature.importantrecord.ImportantRecordFragment;

public class AboutActivity extends YsxySecondActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);
		// Either extra may be missing, in which case getStringExtra gives null and that null is
		// passed on to the fragment.
		String title = getIntent().getStringExtra("title");
		String url = getIntent().getStringExtra("url");
		putAboutFragment(title,url);
		
	}

	private void putAboutFragment(String title,String url) {
		// The fragment is added only when findFragment finds no About1Fragment.
		if (findFragment(About1Fragment.class) == null) {
			putFragment(R.id.about_viewgroup_content, About1Fragment.newInstance(title,url), false);
		}
	}
	
	private void putImportantRecordFragment() {
		if (findFragment(ImportantRecordFragment.class) == null) {
			putFragment(R.id.record_viewgroup_content, ImportantRecordFragment.newInstance(), false);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		// Only the home item is consumed. Any other item returns false and is left to other
		// handlers.
		switch (item.getItemId()) {
			case android.R.id.home:
				handled = true;
				finish();
				break;
			default:
				break;
		}
		return handled;
	}

}
