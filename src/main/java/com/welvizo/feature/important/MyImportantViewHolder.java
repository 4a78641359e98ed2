/*
 * Caches one list row's text views and fills them from a Record. The constructor runs app
 * injection and then view binding on the row passed in.
 */
package com.welvizo.feature.important;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welvizo.R;
import com.welvizo.dao.Record;
import com.welvizo.feature.YsxyApplication;

public class MyImportantViewHolder {

	@InjectView(R.id.content) TextView mContentTxt;//内容
	@InjectView(R.id.date) TextView mTextViewDate;
	private Context mContext;
	
	public MyImportantViewHolder(View v) {
		mContext = v.getContext();
		
		YsxyApplication.get(mContext).inject(this);
		
		ButterKnife.inject(this, v);
	}
	public void update(Record task){
		mContentTxt.setText(task.getContent());
		
		String start_time = task.getStartTime();
		String last_time = task.getEndTime();
		// A range is shown only when both times are non-empty, with start first and end after the
		// separator; otherwise a fixed placeholder appears.
		if(TextUtils.isEmpty(start_time) || TextUtils.isEmpty(last_time)){
			mTextViewDate.setText("暂无时间");
		}else{
			mTextViewDate.setText(String.format("%s至%s",start_time,last_time));
		}
	}
	
}
