/*
 * Hosts the record list screen: onCreate places a MyImportantFragment carrying the session's
 * cypher, and bus events then either push a MyTaskInfoFragment for a chosen record or refresh the
 * list and pop back to it.
 */
package com.welvizo.feature.important;

import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.welvizo.R;
import com.welvizo.app.content.Session;
import com.welvizo.dao.Record;
import com.welvizo.feature.YsxySecondActivity;

import javax.inject.Inject;

public class MyImportantActivity extends YsxySecondActivity {

	@Inject Session mSession;
	public static boolean hasVerifyCypher;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.my_important_activity);
		
		putImportantFragment();
		
	}
	private void putImportantFragment(){
		if(findFragment(MyImportantFragment.class) == null){
			putFragment(R.id.important_viewgroup_content, MyImportantFragment.newInstance(mSession.getCypher()), false);
		}
	}
	@Override
	protected void onDestroy() {
		// Clearing the static flag shared with MyImportantFragment lets the next launch of this
		// screen ask for the cypher again.
		hasVerifyCypher = false;
		super.onDestroy();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	
	private void pushInfoFragment(Record task){
		if(findFragment(MyTaskInfoFragment.class) == null){
			pushFragment(R.id.important_viewgroup_content, MyTaskInfoFragment.newInstance(task), true);
		}
	}
	@Subscribe
	public void onGotoInfoEvent(GotoInfoEvent event){
		pushInfoFragment(event.task);
	}
	@Subscribe
	public void onBackUpEvent(BackUpEvent event){
		MyImportantFragment importantFragment = findFragment(MyImportantFragment.class);
		// The list is re-queried before the pop so it is current when it becomes visible again.
		importantFragment.updateData();
		popFragment();
	}

}
