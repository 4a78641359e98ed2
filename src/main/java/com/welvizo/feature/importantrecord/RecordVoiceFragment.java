/*
 * Drives a single-clip voice recording screen. Record taps alternate between starting and stopping
 * an AudioRecorder, with mStartRecording saying which comes next, and play taps alternate playback
 * through mStartPlaying. Each finished clip's filename replaces the contents of the host
 * MainActivity's VoicesCache. The flags, elapsed-time text and view visibilities are saved in a
 * RecordVoiceCache and restored in onCreateView.
 */
package com.welvizo.feature.importantrecord;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.welvizo.R;
import com.welvizo.app.BaseFragment;
import com.welvizo.app.content.Session;
import com.welvizo.feature.important.AudioRecorder;
import com.welvizo.feature.importantrecord.event.ScrollEvent;
import com.welvizo.feature.login.LoginActivity;
import com.welvizo.feature.main.MainActivity;
import com.welvizo.network.event.VoiceResponseEvent;
import com.welvizo.ui.MessageDialogFragment;

import javax.inject.Inject;

public class RecordVoiceFragment extends BaseFragment implements MediaRecorder.OnInfoListener, MediaPlayer.OnCompletionListener,MediaPlayer.OnErrorListener{
    private AudioRecorder mAudioRecorder;

    @InjectView(R.id.time)
    TextView mTextView;

    @Inject
    Bus mBus;

    @Inject
    Session mSession;

    @InjectView(R.id.record)
    Button mRecord;
    @InjectView(R.id.play)
    ImageView mPlayBtn;
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;

    @InjectView(R.id.finish)
    TextView mFinishText;

    /**
     * True means the next play tap starts playback and false means it stops it. mStartRecording
     * works the same way for the record button.
     */
    private boolean mStartPlaying = true;
    private boolean mStartRecording = true;

    private RecordVoiceCache mRecordVoiceCache;

    public RecordVoiceFragment() {
        // Required empty public constructor
    }


    public static RecordVoiceFragment newInstance() {
        RecordVoiceFragment fragment = new RecordVoiceFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mAudioRecorder == null) {
            mAudioRecorder = new AudioRecorder();
        }
        mAudioRecorder.setInfoListener(this);
        mAudioRecorder.setOnCompletionListener(this);
        mAudioRecorder.setOnErrorListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.improtant_voice_record_activity, container, false);
        ButterKnife.inject(this, view);

        Log.e(RecordVoiceFragment.class.getSimpleName(), "onCreateView");
        if (savedInstanceState != null) {
            Log.e(RecordVoiceFragment.class.getSimpleName(), "containsKey");
            // State saved under "vcache" by onSaveInstanceState replaces any cache already held. A
            // saved Bundle without that key yields null, so a fresh cache is built below.
            mRecordVoiceCache = savedInstanceState.containsKey("vcache") ? savedInstanceState.<RecordVoiceCache>getParcelable("vcache") : null;
        }
        if (mRecordVoiceCache == null) {
            Log.e(RecordVoiceFragment.class.getSimpleName(), "new VoiceCache");

            mRecordVoiceCache = new RecordVoiceCache();
        }

        mAudioRecorder.setTimeView(mTextView, progressBar);

        // A fresh cache hides the play button and finish text and leaves both flags true, so the
        // first tap on either button starts rather than stops.
        mPlayBtn.setVisibility(mRecordVoiceCache.show ? View.VISIBLE : View.INVISIBLE);
        mStartPlaying = mRecordVoiceCache.mStartPlaying;
        mStartRecording = mRecordVoiceCache.mStartRecording;
        if (!TextUtils.isEmpty(mRecordVoiceCache.time)) {
            mTextView.setText(mRecordVoiceCache.time);
        }

        mFinishText.setVisibility(mRecordVoiceCache.finish?View.VISIBLE:View.INVISIBLE);
        return view;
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
        // A recording or playback still running lets go of the microphone and the player.
        mAudioRecorder.onPause();
        ButterKnife.reset(this);
    }


    @OnClick(R.id.record)
    public void onRecordClicked() {
        // Recording always stops playback and resets the play flag, so the next play tap starts
        // playback again.
        mStartPlaying = true;
        mAudioRecorder.stopPlaying();
        mPlayBtn.setVisibility(View.INVISIBLE);

        mAudioRecorder.onRecord(mStartRecording);
        if (mStartRecording && !mAudioRecorder.isRecording()) {
            // The recorder could not start, so the next tap tries again.
            showToast("录音失败");
            return;
        }
        if (mStartRecording) {
            mAudioRecorder.start();
            mRecord.setText("正在录音");
            mFinishText.setVisibility(View.INVISIBLE);
        } else {
            // Stopping publishes the clip: the activity's cache is left holding exactly this one
            // filename, and the finish text and play button appear. The cast requires the host
            // activity to be a MainActivity.
            mAudioRecorder.stop();
            MainActivity activity = (MainActivity) getActivity();
            activity.VoicesCache.clear();
            activity.VoicesCache.add(mAudioRecorder.getFilename());
            showToast("录音已完成,点击保存按钮后保存录音");
            mFinishText.setVisibility(View.VISIBLE);
            mRecord.setText("按下开始录音");
            mPlayBtn.setImageResource(R.drawable.voice_play);
            mPlayBtn.setVisibility(View.VISIBLE);
        }
        // Reached only after a successful start or any stop. For example, true leads to a start
        // and becomes false, so the next tap stops.
        mStartRecording = !mStartRecording;
    }

    @OnClick(R.id.finish)
    public void onFinishClicked() {
        // Finishing needs a signed-in user. The current filename is stored again before the
        // ScrollEvent is posted; without a user the login screen opens instead.
        if(mSession.hasUserUuid()){
            MainActivity activity = (MainActivity) getActivity();
            activity.VoicesCache.clear();
            activity.VoicesCache.add(mAudioRecorder.getFilename());
            mBus.post(new ScrollEvent());
        }else{
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    @Subscribe
    public void onVoiceResponseEvent(VoiceResponseEvent event) {
        // The loading dialog is hidden in both outcomes. Success shows a message dialog, and
        // failure shows the event's error message as a toast.
        hideLoadingDialog();
        if (event.isSuccess()) {
            MessageDialogFragment.show(getBaseActivity(), 2001,
                    null, "您已成功提交");
        } else {
            Log.d(RecordVoiceFragment.class.getSimpleName(), "error:"+event.getErrorMessage());
            showToast(event.getErrorMessage());
        }
    }

    @OnClick(R.id.play)
    public void onPlayClicked() {
        if(mSession.hasUserUuid()) {
            // onPlay receives the current flag, so true starts playback and false stops it. The
            // icon then shows pause while playing and play otherwise.
            mAudioRecorder.onPlay(mStartPlaying);
            if (mStartPlaying) {
                mPlayBtn.setImageResource(R.drawable.voice_pause);
            } else {
                mPlayBtn.setImageResource(R.drawable.voice_play);
            }
            mStartPlaying = !mStartPlaying;
        }else{
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        // When the recorder stops itself at its duration limit, mStartRecording becomes false, so
        // the next record tap runs the stop branch of onRecordClicked. The filename is published
        // and the play and finish views are shown, as after a manual stop.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            mStartRecording = false;

            //save filename
            MainActivity activity = (MainActivity) getActivity();
            activity.VoicesCache.clear();
            activity.VoicesCache.add(mAudioRecorder.getFilename());
            mPlayBtn.setVisibility(View.VISIBLE);
            mPlayBtn.setImageResource(R.drawable.voice_play);
            mFinishText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e(RecordVoiceFragment.class.getSimpleName(), "onSaveInstanceState");
        // Copies the live flags and what the views currently show into the cache, so the time text
        // and both visibilities survive recreation exactly as displayed.
        mRecordVoiceCache.mStartPlaying = mStartPlaying;
        mRecordVoiceCache.mStartRecording = mStartRecording;
        mRecordVoiceCache.show = mPlayBtn.getVisibility() == View.VISIBLE;
        mRecordVoiceCache.time = mTextView.getText().toString();
        mRecordVoiceCache.finish = mFinishText.getVisibility() ==View.VISIBLE;
        outState.putParcelable("vcache", mRecordVoiceCache);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mStartPlaying = true;
        mPlayBtn.setImageResource(R.drawable.voice_play);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // The next play tap passes false to onPlay. Returning false tells MediaPlayer the error
        // was not handled, so it then also calls its completion listener, if one is set.
        mStartPlaying = false;
        mPlayBtn.setImageResource(R.drawable.voice_play);
        return false;
    }
}
