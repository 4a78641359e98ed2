/*
 * Runs the contacts flow in one container. It starts with a ContactFragment and pushes add, import
 * or info fragments on top, in response to bus events or a direct call. It pops back on
 * BackContactViewEvent and returns a contact to its caller on FinishReturnResultEvent. Each push
 * is skipped when findFragment already finds a fragment of that class, so a repeated event does
 * not stack a second copy.
 */
package com.welvizo.feature.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.squareup.otto.Subscribe;
import com.welvizo.R;
import com.welvizo.dao.Contacts;
import com.welvizo.feature.YsxySecondActivity;
import com.welvizo.feature.contacts.event.AddContactEvent;
import com.welvizo.feature.contacts.event.BackContactViewEvent;
import com.welvizo.feature.contacts.event.FinishReturnResultEvent;
import com.welvizo.feature.contacts.event.ImportContactEvent;

public class ContactActivity extends YsxySecondActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_activity);
		// "openInfo" defaults to false when the caller leaves it out and is handed to
		// ContactFragment unchanged.
		boolean showInfo = getIntent().getBooleanExtra("openInfo", false);
		putContactFragment(showInfo);
	}

	private void putContactFragment(boolean availableOpenInfo) {
		if (findFragment(ContactFragment.class) == null) {
			putFragment(R.id.contact_viewgroup_content, ContactFragment.newInstance(availableOpenInfo), false);
		}
	}

	public void pushContactInfoFragment(Contacts contact) {
		if (findFragment(ContactInfoFragment.class) == null) {
			pushFragment(R.id.contact_viewgroup_content,ContactInfoFragment.newInstance(contact), true);
		}
	}

	@Subscribe public void onAddContactEvent(AddContactEvent event){
		if (findFragment(ContactAddFragment.class) == null) {
			pushFragment(R.id.contact_viewgroup_content, ContactAddFragment.newInstance(), true);
		}
	}
	
	@Subscribe public void onImportContactEvent(ImportContactEvent event){
		if (findFragment(ContactImportFragment.class) == null) {
			pushFragment(R.id.contact_viewgroup_content, ContactImportFragment.newInstance(), true);
		}
	}

	@Subscribe public void onBackContactViewEvent(BackContactViewEvent event){
		// Pops whatever fragment is on top. ContactAddFragment posts this event once a new contact
		// is saved.
		popFragment();
	}
	
	@Subscribe public void onFinishReturnResultEvent(FinishReturnResultEvent event){
		Intent intent = new Intent();
    	// The contact goes back with RESULT_OK under the "Contact" key, so the caller must read
    	// that key.
    	intent.putExtra("Contact", event.contact);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
			// Home finishes the activity, and any other item returns false.
			case android.R.id.home:
				handled = true;
				finish();
		}
		return handled;
	}
	
}
