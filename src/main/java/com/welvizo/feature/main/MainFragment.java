/*
 * Shows one of four tab pages inside the content frame and colors the tab bar to match. A tap on a
 * tab reaches showTab through onTabClicked, and view creation reaches it through onViewCreated. In
 * a single child-fragment transaction, showTab adds or shows the chosen page and hides the rest,
 * then updates the four tab views. The chosen tab id is kept in mCurrentTab and saved and restored
 * through the instance state under TAB.
 */
package com.welvizo.feature.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welvizo.R;
import com.welvizo.app.BaseFragment;
import com.welvizo.feature.about.AboutFragment;
import com.welvizo.feature.alarm.AlarmFragment;
import com.welvizo.feature.importantrecord.ImportantRecordFragment;
import com.welvizo.feature.profile.ProfileFragment;

/**
 * The main screen: a content frame above the bottom tab bar. Each tab's fragment is made on its
 * first visit and then only hidden and shown, so a half-filled record keeps its text.
 */
public class MainFragment extends BaseFragment {
    // 保存当前选项卡所用的键
    private static final String TAB = "TAB";
    private static final int[] TABS = {R.id.record, R.id.alarm, R.id.profile, R.id.about};
    // 与 TABS 一一对应; 类名即标签, 与 BaseActivity.findFragment 相同
    private static final Class<?>[] TAB_FRAGMENTS = {ImportantRecordFragment.class,
            AlarmFragment.class, ProfileFragment.class, AboutFragment.class};

    @InjectView(R.id.record)
    TextView mRecordTab;
    @InjectView(R.id.alarm)
    TextView mAlarmTab;
    @InjectView(R.id.profile)
    TextView mProfileTab;
    @InjectView(R.id.about)
    TextView mAboutTab;

    /**
     * The record page is shown on first creation, when there is no saved state.
     */
    private int mCurrentTab = R.id.record;

    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // The default covers a bundle saved without the key. The child FragmentManager
            // restores the pages themselves, so showTab finds them by tag instead of adding
            // copies.
            mCurrentTab = savedInstanceState.getInt(TAB, R.id.record);
        }
        showTab(mCurrentTab);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TAB, mCurrentTab);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the tab fields once the view is gone. showTab must not run again until
        // onCreateView has injected a new view, because selectTab dereferences these fields.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.record, R.id.alarm, R.id.profile, R.id.about})
    public void onTabClicked(View tab) {
        showTab(tab.getId());
    }

    /**
     * Shows the tab's fragment, adding it the first time, and hides the others. The fragments
     * restored after recreation are found again by their tags.
     */
    private void showTab(int tabId) {
        mCurrentTab = tabId;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Example: switching from record to alarm on a first visit finds the record page by tag
        // and hides it. It finds no alarm page and adds one. It skips profile and about because
        // they were never created.
        for (int i = 0; i < TABS.length; i++) {
            String tag = TAB_FRAGMENTS[i].getName();
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (TABS[i] == tabId) {
                if (fragment == null) {
                    ft.add(R.id.content, newTabFragment(tabId), tag);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
        }
        ft.commit();

        // For any of the four ids, exactly one tab is marked selected.
        selectTab(mRecordTab, tabId == R.id.record);
        selectTab(mAlarmTab, tabId == R.id.alarm);
        selectTab(mProfileTab, tabId == R.id.profile);
        selectTab(mAboutTab, tabId == R.id.about);
    }

    private Fragment newTabFragment(int tabId) {
        switch (tabId) {
        case R.id.alarm:
            return AlarmFragment.newInstance();
        case R.id.profile:
            return ProfileFragment.newInstance();
        case R.id.about:
            return AboutFragment.newInstance();
        default:
            // This branch is reached for R.id.record. showTab asks for a new page only when the id
            // matches an entry of TABS.
            return ImportantRecordFragment.newInstance();
        }
    }

    private void selectTab(TextView tab, boolean selected) {
        // This sets both the view's selected state and its text color: blue when chosen, dark grey
        // otherwise.
        tab.setSelected(selected);
        tab.setTextColor(getResources().getColor(selected ? R.color.sems_blue : R.color.grey_dark));
    }
}
