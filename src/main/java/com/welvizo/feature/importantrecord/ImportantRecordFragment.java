/*
 * Shows a pager whose pages 0, 1 and 2 are reached through the text, image and voice buttons,
 * keeping the highlighted button in step with the current page however it changes. Button clicks,
 * swipes and a ScrollEvent all move the pager, and onPageSelected then calls switchButton to
 * update the highlight. After a successful AddTaskResponseEvent the fragment replaces itself with
 * a fresh instance in the same container.
 */
package com.welvizo.feature.importantrecord;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.welvizo.R;
import com.welvizo.app.BaseFragment;
import com.welvizo.feature.importantrecord.event.ScrollEvent;
import com.welvizo.network.event.AddTaskResponseEvent;
import com.welvizo.util.KeyboardUtils;

public class ImportantRecordFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
	// 保存当前页码所用的键
	private static final String INDEX = "INDEX";


	private SectionsPagerAdapter mPagerAdapter;

	@InjectView(R.id.viewPager)
	ViewPager mViewPager;

	@InjectView(R.id.text_button)
	TextView text_button;

	@InjectView(R.id.image_button)
	TextView image_button;

	@InjectView(R.id.voice_button)
	TextView voice_button;


	public static ImportantRecordFragment newInstance() {
		ImportantRecordFragment fragment = new ImportantRecordFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter gets the child fragment manager, so its pages are managed by this fragment
		// rather than by the activity.
		if (mPagerAdapter == null) {
			mPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.improtant_record_fragment, container,
				false);
		ButterKnife.inject(this, view);
		return view;
	}

	@TargetApi(17)
	@Override
	public void onViewCreated(View container, Bundle savedInstanceState) {
		mViewPager.setAdapter(mPagerAdapter);
		// A limit of 2 keeps pages up to two away from the current one alive, so pages 0 to 2 are
		// not destroyed as the user moves between them.
		mViewPager.setOffscreenPageLimit(2);
		mViewPager.setOnPageChangeListener(this);
		// The pager opens on page 0, so the text button is highlighted first.
		switchButton(0);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(INDEX, mViewPager.getCurrentItem());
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
		Log.e("ImportantRecordFragment", "onDestroy");
		// Drops the bound views; the pager and button fields are null after this.
		ButterKnife.reset(this);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Runs for swipes and for setCurrentItem calls that actually change the page.
		switchButton(position);
	}

	@OnClick(R.id.text_button)
	public void onTextClicked() {
		mViewPager.setCurrentItem(0, true);
	}

	@OnClick(R.id.image_button)
	public void onImageClicked() {
		mViewPager.setCurrentItem(1, true);
	}

	@OnClick(R.id.voice_button)
	public void onVoiceClicked() {
		mViewPager.setCurrentItem(2, true);
	}

	/**
	 * Pages 1 and 2 also hide the soft keyboard; any position outside 0 to 2 leaves the buttons as
	 * they are.
	 */
	private void switchButton(int selection) {
		switch (selection) {
		case 0:
			text_button.setSelected(true);
			image_button.setSelected(false);
			voice_button.setSelected(false);
			break;
		case 1:
			text_button.setSelected(false);
			image_button.setSelected(true);
			voice_button.setSelected(false);
			KeyboardUtils.hideKeyboard(getActivity());
			break;
		case 2:
			KeyboardUtils.hideKeyboard(getActivity());
			text_button.setSelected(false);
			image_button.setSelected(false);
			voice_button.setSelected(true);
			break;
		default:
			break;
		}
	}

	@Subscribe
	public void onScrollEvent(ScrollEvent event) {
		// setCurrentItem fires no onPageSelected when the pager is already on page 0, so
		// switchButton is called directly as well.
		mViewPager.setCurrentItem(0, true);
        switchButton(0);
	}

	/**
	 * Once a matter is sent, this tab is made anew in its place, so its pages start from the
	 * emptied caches.
	 */
	@Subscribe
	public void onAddTaskResponseEvent(AddTaskResponseEvent event) {
		// Failed responses leave the fragment alone; on success the same container id and tag are
		// reused for the new instance.
		if (event.isSuccess()) {
			getFragmentManager().beginTransaction().remove(this)
					.add(getId(), newInstance(), getTag()).commit();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("ImportantRecordFragment", "onActivityResult");
	}
}
