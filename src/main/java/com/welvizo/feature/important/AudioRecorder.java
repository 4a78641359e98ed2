/*
 * Records microphone audio to an AMR file and plays the last file back. A ProgressBar and a
 * TextView must be set through setTimeView before use. onRecord starts or stops the MediaRecorder.
 * start and stop run a separate countdown that shows the remaining seconds. When the recorder hits
 * its maximum duration, its info listener stops recording, forwards the event, and stops the
 * countdown. onPlay drives a MediaPlayer whose progress is updated once a second by a Handler
 * loop. onPause releases whichever of the recorder or player still exists.
 */
package com.welvizo.feature.important;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welvizo.R;
import com.welvizo.util.FileUtil;
import com.welvizo.util.ImageUtil;

import java.io.IOException;

/**
 * 音频录制
 */
public class AudioRecorder {

    private static final String LOG_TAG = AudioRecorder.class.getSimpleName();
    private static final int REFRESH = 1;
    private MediaRecorder.OnInfoListener mInfoListener;
    private CountDownTimer mCountDownTimer;
    private String mFileName = null;
    /**
     * Seconds. This one value caps both the recorder's duration and the countdown length.
     */
    private int mMaxRecordSec = 30;
    private MediaRecorder mRecorder = null;
    private MediaPlayer mPlayer = null;
    private TextView mTimeTxt;
    ProgressBar progressBar;
    private boolean mStartPlaying = true;
    private boolean mStartRecording = true;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnErrorListener onErrorListener;

    public void setFilename(String filename) {
        this.mFileName = filename;
    }

    /**
     * The progress bar is filled to the end only when an outside completion listener has been set.
     */
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mediaPlayer);
                progressBar.setProgress(mPlayer.getDuration());
            }
        }
    };

    public String getFilename() {
        return mFileName;
    }

    public void setMaxRecordTime(int maxSeconds) {
        this.mMaxRecordSec = maxSeconds;
    }

    public int getMaxRecordTime() {
        return this.mMaxRecordSec;
    }

    public void setTimeView(TextView timeView, ProgressBar progressBar) {
        this.mTimeTxt = timeView;
        this.progressBar = progressBar;
    }

    public void onRecord(boolean start) {
        // progressBar must already be set, since the reset happens before either branch.
        progressBar.setProgress(0);
        if (start) {
            startRecording();
        } else {
            stopRecording();
        }
    }

    public void onPlay(boolean start) {
        if (start) {
            startPlaying();
        } else {
            stopPlaying();
        }
    }

    /**
     * Each REFRESH message moves the bar to the current position and schedules the next one 1000
     * ms later. The loop ends by itself once the player is gone or has stopped playing.
     */
    private Handler refreshTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH:
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        progressBar.setProgress(mPlayer.getCurrentPosition());
                        refreshTimeHandler.sendEmptyMessageDelayed(REFRESH, 1000);
                    }
                    break;
            }
        }
    };

    private void startPlaying() {
        // A player left from the last playback is released before the next one is made.
        stopPlaying();
      // Nothing has been recorded or set yet, so the user is told to record first and no player is
      // created.
      if (TextUtils.isEmpty(mFileName)) {
            Toast.makeText(mTimeTxt.getContext(), "请先录制声音", Toast.LENGTH_SHORT).show();
            return;
        }
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mFileName);
            mPlayer.setOnCompletionListener(completionListener);
            mPlayer.setOnErrorListener(errorListener);
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The bar's maximum is the duration in the same unit as getCurrentPosition, so
                    // position and maximum line up. This is also where the refresh loop is
                    // started.
                    progressBar.setMax(mp.getDuration());
                    refreshTimeHandler.sendEmptyMessage(REFRESH);
                }
            });
            // prepare() blocks until the file is ready, so start() can follow right after it.
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            Log.e(LOG_TAG, "prepare() failed");
            // A failed prepare is reported through the same error path as playback errors, with 0
            // for both codes.
            errorListener.onError(mPlayer, 0, 0);
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener errorListener) {
        this.onErrorListener = errorListener;
    }

    MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            if (onErrorListener != null) {
                onErrorListener.onError(mediaPlayer, what, extra);
            }
            return false;
        }
    };

    /**
     * Can be called when nothing is playing. The player is released and dropped, which also ends
     * the refresh loop.
     */
    public void stopPlaying() {
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = null;
    }

    /**
     * Each call makes a fresh recorder and a fresh file name, so every recording goes to its own
     * file.
     */
    private void startRecording() {
        mRecorder = new MediaRecorder();
        // MediaRecorder needs the source set before the output format, and the format before the
        // encoder. Reordering these calls makes the recorder throw.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setAudioChannels(1);
        mRecorder.setAudioEncodingBitRate(4000);//NO I18N
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);//NO I18N
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);//NO I18N

        // Seconds are converted to milliseconds, so the default 30 becomes 30000.
        mRecorder.setMaxDuration(mMaxRecordSec * 1000);
        mRecorder.setOnInfoListener(new InfoListener());
         String date = ImageUtil.getLocalDate();
            // The name replaces mFileName at once, so later playback uses this new file even if
            // recording then fails.
            mFileName = FileUtil.createAudioPath("audio" + date + ".amr");//NO I18N

        mRecorder.setOutputFile(mFileName);

        try {
            mRecorder.prepare();
        } catch (IOException e) {
            Log.e(LOG_TAG, "prepare() failed");
            // Nothing can be recorded: the recorder is let go and isRecording() says so.
            mRecorder.release();
            mRecorder = null;
            return;
        }

        mRecorder.start();
    }

    /**
     * Reflects only whether a recorder object exists. It turns false after a stop, a pause or a
     * failed prepare.
     */
    public boolean isRecording() {
        return mRecorder != null;
    }

    public void setInfoListener(MediaRecorder.OnInfoListener infoListener) {
        mInfoListener = infoListener;
    }

    protected class InfoListener implements MediaRecorder.OnInfoListener {
        @Override
        public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
            // Other info codes are ignored. At the limit, recording stops first, then the outside
            // listener is told, and then the countdown is stopped.
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                onRecord(false);
                if (mInfoListener != null) {
                    mInfoListener.onInfo(mediaRecorder, what, extra);
                }
                stop();
            }
        }
    }

    /**
     * Expects a running recorder, so this is reached only through onRecord(false) or the
     * max-duration callback.
     */
    private void stopRecording() {
        mRecorder.stop();
        mRecorder.release();
        mRecorder = null;
        progressBar.setProgress(0);
    }

    /**
     * The recorder is released without stop(), so a recording interrupted here is not finalised.
     */
    public void onPause() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * The timer is built once and reused until stop() drops it. Its length is read from
     * mMaxRecordSec when it is built, so later changes need a stop first.
     */
    public void start() {
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(mMaxRecordSec * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (mTimeTxt != null) {
                        // Example: 75000 ms left gives sec 75, shown as "01:15". Minutes are sec /
                        // 60 and the remainder is sec % 60.
                        long sec = millisUntilFinished / 1000;
                        mTimeTxt.setText(String.format("%02d", sec / 60)
                                + ":" + String.format("%02d", sec % 60));
                    }
                }

                @Override
                public void onFinish() {
                    // When the full time runs out, the label is shown with "00:00".
                    setText(mTimeTxt, "已录音  ", String.format("%02d", 0)
                            + ":" + String.format("%02d", 0));
                }
            };
        }
        mCountDownTimer.start();
    }

    public void stop() {
        // The remaining time is read before cancelling, so the label shows the time that was on
        // screen when recording stopped.
        String oldText = mTimeTxt.getText().toString();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
            setText(mTimeTxt, "已录音  ", oldText);
        }
        progressBar.setProgress(0);
    }

    /**
     * uncut gets style text1 and cutText gets style text2. For example, a 5-character uncut and
     * "00:12" give spans [0,5) and [5,10).
     */
    public void setText(TextView textView, String uncut, String cutText) {
        String textNew = uncut + cutText;
        int len = uncut.length();
        int textSize = textNew.length();
        SpannableString spannableString = new SpannableString(textNew);
        //两段文本分别使用不同的样式
        spannableString.setSpan(new TextAppearanceSpan(textView.getContext(), R.style.text1), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new TextAppearanceSpan(textView.getContext(), R.style.text2), len, textSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

}
