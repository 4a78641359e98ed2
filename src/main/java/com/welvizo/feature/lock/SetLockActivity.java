/*
 * Sets a new gesture lock through a small stage machine. The grid listener checks each drawing and
 * moves the stage, the two buttons step back to the start or forward, and updateStage sets the
 * header, buttons and grid from the chosen Stage. mChosenPattern is filled at the first valid
 * drawing, compared during confirmation, sent as a hash and saved locally only after
 * GestureResponseEvent reports success.
 */
package com.welvizo.feature.lock;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.welvizo.R;
import com.welvizo.feature.YsxySecondActivity;
import com.welvizo.network.FlexibleHttpClient;
import com.welvizo.network.event.GestureResponseEvent;
import com.welvizo.widght.LockPatternUtils;
import com.welvizo.widght.LockPatternView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Sets the gesture lock for SettingFragment (request 200): the pattern is drawn, drawn again to
 * confirm, sent to the server and, once the server has it, saved. Result 200 when set; leaving
 * before that gives 100.
 */
public class SetLockActivity extends YsxySecondActivity implements View.OnClickListener {

    /**
     * Checked only on the first drawing; during confirmation the drawing is compared with the
     * chosen pattern instead.
     */
    private static final int MIN_PATTERN_SIZE = 4;

    // How long a wrong or too short pattern stays on screen
    private static final long CLEAR_PATTERN_DELAY = 2000;

    @Inject
    LockPatternUtils mLockPatternUtils;
    @Inject
    FlexibleHttpClient mHttpClient;

    private TextView mHeaderText;
    private LockPatternView mLockPatternView;
    private Button mResetButton;
    private Button mRightButton;

    /**
     * Null until a first valid drawing and again after the retry button.
     */
    private List<LockPatternView.Cell> mChosenPattern;
    private Stage mUiStage = Stage.Introduction;

    /**
     * Each stage's header, whether the retry button works, the right button's text and whether it
     * works, and whether the grid takes a drawing.
     */
    private enum Stage {
        /**
         * In both opening stages the grid takes input and the right button stays off until a valid
         * pattern is drawn.
         */
        Introduction(R.string.lockpattern_recording_intro_header, false,
                R.string.lockpattern_continue_button_text, false, true),
        ChoiceTooShort(R.string.lockpattern_recording_incorrect_too_short, false,
                R.string.lockpattern_continue_button_text, false, true),
        /**
         * The grid is locked here, so the first choice stays until the user continues or retries.
         */
        FirstChoiceValid(R.string.lockpattern_pattern_entered_header, true,
                R.string.lockpattern_continue_button_text, true, false),
        NeedToConfirm(R.string.lockpattern_need_to_confirm, true,
                R.string.lockpattern_confirm_button_text, false, true),
        ConfirmWrong(R.string.lockpattern_need_to_unlock_wrong, true,
                R.string.lockpattern_confirm_button_text, false, true),
        /**
         * Enables the right button, which sends the pattern to the server.
         */
        ChoiceConfirmed(R.string.lockpattern_pattern_confirmed_header, true,
                R.string.lockpattern_confirm_button_text, true, false);

        final int headerMessage;
        final boolean resetEnabled;
        final int rightText;
        final boolean rightEnabled;
        final boolean patternEnabled;

        Stage(int headerMessage, boolean resetEnabled, int rightText, boolean rightEnabled,
              boolean patternEnabled) {
            this.headerMessage = headerMessage;
            this.resetEnabled = resetEnabled;
            this.rightText = rightText;
            this.rightEnabled = rightEnabled;
            this.patternEnabled = patternEnabled;
        }
    }

    private Runnable mClearPatternRunnable = new Runnable() {
        public void run() {
            mLockPatternView.clearPattern();
        }
    };

    /**
     * Set on the grid; a test may call it with cells as a finger would.
     */
    protected LockPatternView.OnPatternListener mChooseNewLockPatternListener = new LockPatternView.OnPatternListener() {

        @Override
        public void onPatternStart() {
            // Cancels a pending clear so a red drawing from the last try cannot wipe out the new
            // one.
            mLockPatternView.removeCallbacks(mClearPatternRunnable);
            mHeaderText.setText(R.string.lockpattern_recording_inprogress);
        }

        @Override
        public void onPatternDetected(List<LockPatternView.Cell> pattern) {
            if (mUiStage == Stage.NeedToConfirm || mUiStage == Stage.ConfirmWrong) {
                // List.equals compares cell by cell in order, so the same cells drawn in another
                // order count as a wrong confirmation.
                updateStage(mChosenPattern.equals(pattern) ? Stage.ChoiceConfirmed : Stage.ConfirmWrong);
            } else if (pattern.size() < MIN_PATTERN_SIZE) {
                updateStage(Stage.ChoiceTooShort);
            } else {
                // A copy, so the chosen pattern does not depend on the list the grid passed in.
                mChosenPattern = new ArrayList<LockPatternView.Cell>(pattern);
                updateStage(Stage.FirstChoiceValid);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_setting_activity);
        setTitle("设置手势密码");
        // Back or up before the pattern is set tells SettingFragment to turn the switch off.
        setResult(100);

        mHeaderText = (TextView) findViewById(R.id.gesturepwd_create_text);
        mLockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_create_lockview);
        mResetButton = (Button) findViewById(R.id.reset_btn);
        mRightButton = (Button) findViewById(R.id.right_btn);

        mLockPatternView.setOnPatternListener(mChooseNewLockPatternListener);
        mResetButton.setOnClickListener(this);
        mRightButton.setOnClickListener(this);
        // Must come after the views are found, since it sets text and enabled state on them.
        updateStage(Stage.Introduction);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.reset_btn:
            // Drops the first choice so the next drawing starts over.
            mChosenPattern = null;
            updateStage(Stage.Introduction);
            break;
        case R.id.right_btn:
            // Only these two stages act; in the others the right button is disabled by
            // updateStage.
            if (mUiStage == Stage.FirstChoiceValid) {
                updateStage(Stage.NeedToConfirm);
            } else if (mUiStage == Stage.ChoiceConfirmed) {
                // The sticky dialog stays until onGestureResponseEvent hides it.
                showLoadingDialogSticky("正在保存手势密码...", null);
                // Only the hash of the pattern is sent, not the cells.
                mHttpClient.gesture(LockPatternUtils.patternToHash(mChosenPattern));
            }
            break;
        }
    }

    /**
     * The pattern is kept on the phone only once the server has it.
     */
    @Subscribe
    public void onGestureResponseEvent(GestureResponseEvent event) {
        // The dialog is hidden either way; after a failure the stage stays ChoiceConfirmed, so the
        // right button can send again.
        hideLoadingDialog();
        if (event.isSuccess()) {
            mLockPatternUtils.saveLockPattern(mChosenPattern);
            setResult(200);
            finish();
        } else {
            showToast(event.getErrorMessage());
        }
    }

    private void updateStage(Stage stage) {
        mUiStage = stage;
        mHeaderText.setText(stage.headerMessage);
        mResetButton.setEnabled(stage.resetEnabled);
        mRightButton.setText(stage.rightText);
        mRightButton.setEnabled(stage.rightEnabled);
        if (stage.patternEnabled) {
            mLockPatternView.enableInput();
        } else {
            mLockPatternView.disableInput();
        }
        // Any clear still pending from an earlier stage is dropped, so it cannot wipe what the new
        // stage shows.
        mLockPatternView.removeCallbacks(mClearPatternRunnable);
        switch (stage) {
        case Introduction:
        case NeedToConfirm:
            mLockPatternView.clearPattern();
            break;
        case ChoiceTooShort:
        case ConfirmWrong:
            // Shown in red for a moment, then cleared for the next try
            mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            mLockPatternView.postDelayed(mClearPatternRunnable, CLEAR_PATTERN_DELAY);
            break;
        default:
            // FirstChoiceValid and ChoiceConfirmed keep the drawing on screen in the normal style.
            mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
            break;
        }
    }
}
