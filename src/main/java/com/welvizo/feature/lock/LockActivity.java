package com.welvizo.feature.lock;

import android.os.Bundle;
import android.widget.TextView;

import com.welvizo.R;
import com.welvizo.feature.YsxySecondActivity;
import com.welvizo.widght.LockPatternUtils;
import com.welvizo.widght.LockPatternView;

import java.util.List;

import javax.inject.Inject;

/**
 * Asks for the saved gesture pattern before SettingFragment turns the lock off (request 100).
 * Result 100 when the pattern drawn matches; a wrong one is shown in red, said so and cleared.
 */
public class LockActivity extends YsxySecondActivity {

    // How long a wrong pattern stays on screen
    private static final long CLEAR_PATTERN_DELAY = 2000;

    @Inject
    LockPatternUtils mLockPatternUtils;

    private TextView mHeaderText;
    private LockPatternView mLockPatternView;

    private Runnable mClearPatternRunnable = new Runnable() {
        public void run() {
            mLockPatternView.clearPattern();
        }
    };

    /**
     * Set on the grid; a test may call it with cells as a finger would.
     */
    protected LockPatternView.OnPatternListener mUnlockPatternListener = new LockPatternView.OnPatternListener() {

        @Override
        public void onPatternStart() {
            mLockPatternView.removeCallbacks(mClearPatternRunnable);
            mHeaderText.setText(R.string.lockpattern_recording_intro_header);
        }

        @Override
        public void onPatternDetected(List<LockPatternView.Cell> pattern) {
            if (mLockPatternUtils.checkPattern(pattern)) {
                setResult(100);
                finish();
            } else {
                mHeaderText.setText(R.string.lockpattern_need_to_unlock_wrong);
                mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                mLockPatternView.postDelayed(mClearPatternRunnable, CLEAR_PATTERN_DELAY);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_activity);
        setTitle("验证手势密码");

        mHeaderText = (TextView) findViewById(R.id.gesturepwd_unlock_text);
        mLockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_unlock_lockview);
        mLockPatternView.setOnPatternListener(mUnlockPatternListener);
    }
}
