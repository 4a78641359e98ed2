package com.welvizo.feature.important;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.welvizo.R;
import com.welvizo.app.BaseFragment;
import com.welvizo.dao.Record;
import com.welvizo.dao.RecordDataBase;
import com.welvizo.network.FlexibleHttpClient;
import com.welvizo.network.event.CancelResponseEvent;
import com.welvizo.util.DisplayUtil;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * 要事详情: shows one stored record with its photos and recording, and cancels it on the server.
 */
public class MyTaskInfoFragment extends BaseFragment {

    @InjectView(R.id.contactTxt) TextView mContactTxt;
    @InjectView(R.id.ImageGrid) GridView mImageGridView;
    @InjectView(R.id.VoiceGroup) LinearLayout mVoiceGroup;
    @InjectView(R.id.time) TextView mTimeTxt;
    @InjectView(R.id.play) ImageView mPlayBtn;
    @InjectView(R.id.progressBar) ProgressBar progressBar;

    @Inject Bus mBus;
    @Inject FlexibleHttpClient httpClient;

    private Record mTask;
    private ImageInfoAdapter mAdapter;
    private AudioRecorder mAudioRecorder;
    /**
     * True when the next play tap starts playback, false when it stops it.
     */
    private boolean mStartPlaying = true;
    private float padding;
    private int columnWidth;

    /**
     * The record travels in the arguments Bundle, so it survives when the framework re-creates the
     * fragment.
     */
    public static MyTaskInfoFragment newInstance(Record task) {
        MyTaskInfoFragment fragment = new MyTaskInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("task", task);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTask = (Record) getArguments().getSerializable("task");
        Resources r = getResources();
        // Four square columns with 4 dp gaps, as on the photo record page.
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, r.getDisplayMetrics());
        columnWidth = (int) ((DisplayUtil.getScreenWidth(getActivity()) - 5 * padding) / 4);
        mAdapter = new ImageInfoAdapter(getActivity(), columnWidth);
        // The record keeps its photo paths joined by commas.
        if (!TextUtils.isEmpty(mTask.getImages())) {
            mAdapter.setData(Arrays.asList(mTask.getImages().split(",")));
        }
        mAudioRecorder = new AudioRecorder();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle("要事详情");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_important_task_info_fragment, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View container, Bundle savedInstanceState) {
        // Content and time span as the list row shows them.
        new MyImportantViewHolder(container).update(mTask);
        mContactTxt.setText("联系人: " + (TextUtils.isEmpty(mTask.getContact_name()) ? "无" : mTask.getContact_name()));

        mImageGridView.setNumColumns(4);
        mImageGridView.setColumnWidth(columnWidth);
        mImageGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        mImageGridView.setHorizontalSpacing((int) padding);
        mImageGridView.setVerticalSpacing((int) padding);
        mImageGridView.setAdapter(mAdapter);

        // A record holds at most one recording, the file RecordVoiceFragment made.
        mAudioRecorder.setFilename(mTask.getVoices());
        mAudioRecorder.setTimeView(mTimeTxt, progressBar);
        mVoiceGroup.setVisibility(TextUtils.isEmpty(mTask.getVoices()) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.play)
    public void onPlayClicked() {
        mAudioRecorder.onPlay(mStartPlaying);
        if (mStartPlaying) {
            mPlayBtn.setImageResource(R.drawable.voice_pause);
        } else {
            mPlayBtn.setImageResource(R.drawable.voice_play);
        }
        mStartPlaying = !mStartPlaying;
    }

    @OnClick(R.id.cancel)
    public void onCancelClicked() {
        // The sticky dialog stays up until the response event hides it.
        showLoadingDialogSticky("正在取消要事请稍等....", null);
        httpClient.cancelTask(mTask.getUuid());
    }

    @Subscribe
    public void onCancelResponseEvent(CancelResponseEvent event) {
        hideLoadingDialog();
        if (event.isSuccess()) {
            new RecordDataBase(getActivity()).removeCacheRecord(mTask.getRecord_id());
            // The activity reloads the list and pops back to it.
            mBus.post(new BackUpEvent());
        } else {
            showToast(event.getErrorMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback does not go on behind another screen; the next tap starts it again.
        mAudioRecorder.onPause();
        mStartPlaying = true;
        mPlayBtn.setImageResource(R.drawable.voice_play);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

}
