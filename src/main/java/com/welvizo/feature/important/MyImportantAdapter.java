/*
 * Feeds a ListView from a list of Record objects that setTasksData replaces as a whole. A null
 * list counts as empty, giving a count of zero and null items. Rows are inflated once and reused
 * through a MyImportantViewHolder stored in each view's tag.
 */
package com.welvizo.feature.important;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welvizo.R;
import com.welvizo.dao.Record;

import java.util.List;

public class MyImportantAdapter extends BaseAdapter {

	private LayoutInflater mLayoutInflater;
	private List<Record> mTasks;

	public MyImportantAdapter(Context c) {
		mLayoutInflater = LayoutInflater.from(c);
	}
	public void setTasksData(List<Record> tasks){
		mTasks = tasks;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return mTasks != null ? mTasks.size() : 0;
	}
	@Override
	public Record getItem(int position) {
		return mTasks != null ? mTasks.get(position) : null;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyImportantViewHolder viewHolder;
		// A fresh row gets its holder attached as the tag, and a recycled row reuses that holder,
		// which skips inflation and view lookups.
		if(convertView == null){
			convertView = mLayoutInflater.inflate(R.layout.my_important_task_item, parent,false);
			viewHolder = new MyImportantViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (MyImportantViewHolder) convertView.getTag();
		}
		Record task = getItem(position);
		viewHolder.update(task);
		return convertView;
	}

}
