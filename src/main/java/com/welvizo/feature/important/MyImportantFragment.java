/*
 * Shows the session user's records behind a cypher check. onCreate reads the cypher that
 * newInstance placed in the arguments. If it is present and the activity's static hasVerifyCypher
 * flag is clear, an entry dialog appears, and only a matching entry loads the list through
 * updateData. If it is empty, the fragment offers to open SettingActivity. Tapping a row posts
 * GotoInfoEvent for the host activity, which also calls updateData when it returns from the info
 * screen.
 */
package com.welvizo.feature.important;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.welvizo.R;
import com.welvizo.app.Annotation.ForActivity;
import com.welvizo.app.BaseFragment;
import com.welvizo.app.content.Session;
import com.welvizo.dao.Record;
import com.welvizo.dao.RecordDao;
import com.welvizo.dao.RecordDataBase;
import com.welvizo.feature.setting.SettingActivity;
import com.welvizo.util.KeyboardUtils;
import com.welvizo.widght.HoloProgressBar;
import com.welvizo.widght.pulltorefresh.PullToRefreshBase;

import java.util.List;

import javax.inject.Inject;

public class MyImportantFragment extends BaseFragment implements AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener2{

	MyImportantAdapter mAdapter;
	RecordDataBase mDataBase;
	@InjectView(R.id.listView) ListView mListView;
	@InjectView(R.id.not_data) TextView mNot_data;
	@InjectView(R.id.loading) HoloProgressBar mLoading;
	@Inject Bus mBus;
	@ForActivity @Inject Context mContext;
	@Inject Session mSession;
	
	public View getLoadingLayout() {
		return mLoading;
	}
	
	public void setLoadingVisibility(int visibility){
		if(mLoading != null){
			mLoading.setVisibility(visibility);
		}
	}

	/**
	 * The cypher travels in the arguments bundle, so it stays with the fragment when it is
	 * recreated; onCreate reads it back under the same key.
	 */
	public static MyImportantFragment newInstance(String cypher) {
		MyImportantFragment fragment = new MyImportantFragment();
		Bundle args = new Bundle();
		args.putString("cypher", cypher);
		fragment.setArguments(args);
		return fragment;
	}
	
	private String checkCypher; 
	private void showCypherDialog(final String cypher) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.cypher_dialog_layout, null);
		final EditText content = (EditText) view.findViewById(R.id.content);
		
		builder.setView(view);
		// Back dismisses the dialog and finishes the host activity, so leaving the prompt leaves
		// the whole screen. The repeat-count check ignores auto-repeated key events.
		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){    
				    Log.d("ImporFragment", "KeyCode:"+keyCode);
				    dialog.dismiss();
				    getActivity().finish();
				 
				}
				return false;
			}
			
		});
		builder.setCancelable(false);
		// The listener is left null here and the real one is attached after show(), because
		// getButton returns null before show(). A listener set on the builder would dismiss the
		// dialog on every click, including an empty entry.
		builder.setPositiveButton("确定", null);
		final AlertDialog dialog = builder.create();
		dialog.show();
		Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		positiveButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String enteredCypher = content.getText().toString();
				if(TextUtils.isEmpty(enteredCypher)){
					showToast("特定称谓不能为空");
				}else{
					checkCypher = enteredCypher;
					KeyboardUtils.hideKeyboard(getActivity(), content);
					dialog.dismiss();
					// A mismatch clears the adapter instead of loading, so the empty-state text
					// appears; for example, cypher abc with entry abd shows no records.
					if(enteredCypher.equals(cypher)){
						updateData();
					}else{
						mAdapter.setTasksData(null);
						showNot_data();
					}
					
				}
			}
		});
	}
	private void showNot_data() {
		// The empty-state text follows the adapter's count, so this must run after setTasksData.
		if(mAdapter.isEmpty()){
			mNot_data.setVisibility(View.VISIBLE);
		}else{
			mNot_data.setVisibility(View.GONE);
		}
	}
	private void showNoCypherDialog(){
		AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.cypher_no_dialog_layout, null);
		alertDialog.setView(view);
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "是", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(getActivity(), SettingActivity.class);
				intent.putExtra("hasCypher", false);
				startActivity(intent);
				
			}
		});
		alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "否", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
			}
		});
		alertDialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mAdapter = new MyImportantAdapter(getActivity());
		
		mDataBase = new RecordDataBase(getActivity());
		
		// Expects the arguments set by newInstance; a fragment built any other way has none to
		// read.
		String cypher = getArguments().getString("cypher");
		if (!TextUtils.isEmpty(cypher)) {
			// The static flag is set before the dialog appears, so later fragments skip the prompt
			// until MyImportantActivity.onDestroy clears it.
			if(!MyImportantActivity.hasVerifyCypher){
				MyImportantActivity.hasVerifyCypher = true;
				showCypherDialog(cypher);
			}
		} else {
			showNoCypherDialog();
		}
		
	}
	@Override
	public void onResume() {
		super.onResume();
		setTitle("我的要事");
	}
	
	public void updateData(){
		// Filters by the session user id and sorts by Record_id descending; for example, ids 3, 7
		// and 5 display as 7, 5, 3.
		List<Record> list = mDataBase.getRecordDao().queryBuilder().where(RecordDao.Properties.User_id.eq(mSession.getUserId())).orderDesc(RecordDao.Properties.Record_id).list();
		mAdapter.setTasksData(list);
		showNot_data();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.my_important_fragment, container,false);
		// Fills the @InjectView fields through the generated view injector, and onViewCreated
		// depends on them being set.
		ButterKnife.inject(this, view);
		return view;
	}
	@Override
	public void onViewCreated(View container, Bundle savedInstanceState) {
		mListView.setFastScrollEnabled(false);
		mListView.setDrawSelectorOnTop(true);
		// The adapter is usually still empty here, because onCreate loads nothing; the list is
		// filled only after the cypher matches.
		mListView.setAdapter(mAdapter);
		if(mAdapter.isEmpty()){
			mNot_data.setVisibility(View.VISIBLE);
		}else{
			mNot_data.setVisibility(View.GONE);
		}
		
		mListView.setOnItemClickListener(this);
		setLoadingVisibility(View.GONE);
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ButterKnife.reset(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	 
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The host activity subscribes to GotoInfoEvent and pushes the detail fragment for this
		// record.
		Record task = mAdapter.getItem(position);
		mBus.post(new GotoInfoEvent(task));
	}
	@Override
	public void onPullDownToRefresh() {
		
	}
	@Override
	public void onPullUpToRefresh() {
		
	}

}
