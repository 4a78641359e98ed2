/*
 * Builds a list from the help_list string array and opens AboutActivity for a tapped row. The
 * injector binds the list in onCreateView. onViewCreated then reads the titles and sets the
 * adapter. onItemClicked uses the row position to index both titles and urls.
 */
package com.welvizo.feature.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.welvizo.R;
import com.welvizo.app.Annotation.ForActivity;
import com.welvizo.app.BaseFragment;

import javax.inject.Inject;

/**
 * Lists the help_list entries; a tap opens the matching page in AboutActivity.
 */
public class AboutFragment extends BaseFragment {

	@InjectView(R.id.listView)
	ListView mListView;

	/**
	 * Must be set before onViewCreated, because the adapter is built with it there.
	 */
	@Inject
	@ForActivity
	Context mContext;

	/**
	 * One url per help_list entry, in the same order. Reordering one without the other opens the
	 * wrong page.
	 */
	String[] urls = {
			"http://www.vendor.example/app-download-and-help/operation-manual",
			"http://www.vendor.example/category/security-manual",
			"http://www.vendor.example/about-us/disclaimer",
			"http://www.vendor.example/about-us"
	};

	/**
	 * Null until onViewCreated fills it from help_list.
	 */
	String[] titles;

	public static AboutFragment newInstance() {
		AboutFragment fragment = new AboutFragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.about_fragment, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// help_list must not have more entries than urls. For example, a fifth row (position 4)
		// would index past the four urls.
		titles = getResources().getStringArray(R.array.help_list);
		mListView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, titles));
	}

	@OnItemClick(R.id.listView)
	public void onItemClicked(int position) {
		// Tapping the third row passes titles[2] and urls[2] as the "title" and "url" extras.
		Intent intent = new Intent(getActivity(), AboutActivity.class);
		intent.putExtra("title", titles[position]);
		intent.putExtra("url", urls[position]);
		startActivity(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Nulls mListView after the fragment is destroyed.
		ButterKnife.reset(this);
	}
}
