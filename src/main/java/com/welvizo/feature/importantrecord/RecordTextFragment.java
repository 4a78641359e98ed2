/*
 * Collects an important record on the first pager page, checks it, and sends it through a chain of
 * bus events. Submit runs verify, then shows a review dialog; the DialogSureEvent from it builds
 * an AddTask from the views, keeps it in mAddTask and sends it. The AddTaskResponseEvent handler
 * reads mAddTask and mContact, saves a local Record, starts the image uploads, clears
 * MainActivity's shared photo and voice caches and either shows success or starts the voice
 * upload. The contact and reminder minutes survive recreation through the saved state bundle.
 */
package com.welvizo.feature.importantrecord;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.welvizo.R;
import com.welvizo.app.BaseFragment;
import com.welvizo.app.content.Session;
import com.welvizo.dao.Record;
import com.welvizo.dao.RecordDataBase;
import com.welvizo.feature.contacts.ContactActivity;
import com.welvizo.feature.login.LoginActivity;
import com.welvizo.feature.main.MainActivity;
import com.welvizo.network.FlexibleHttpClient;
import com.welvizo.network.event.AddTaskResponseEvent;
import com.welvizo.network.event.ImageResponseEvent;
import com.welvizo.network.response.AllData;
import com.welvizo.network.response.Contact;
import com.welvizo.ui.MessageDialogFragment;
import com.welvizo.ui.ReviewRecordFragment;
import com.welvizo.util.DateUtils;
import com.welvizo.util.KeyboardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * 文字记录页：内容、起止时间、联系人、提醒时间和两个开关，照片和录音取自 MainActivity 的缓存。
 * 提交时先审阅，确认后发送 AddTask，成功后保存到本地并上传照片和录音。
 */
public class RecordTextFragment extends BaseFragment {

    /**
     * Matched in onActivityResult to tell the contact pick apart from other results.
     */
    private static final int REQUEST_CONTACT = 1;

    @Inject
    Bus mBus;
    @Inject
    Session mSession;
    @Inject
    FlexibleHttpClient mHttpClient;

    @InjectView(R.id.type_content)
    EditText mContentEdit;
    @InjectView(R.id.starttimeText)
    TextView mStartTimeTxt;
    @InjectView(R.id.endtimeText)
    TextView mEndTimeTxt;
    @InjectView(R.id.contactTxt)
    TextView mContactTxt;
    @InjectView(R.id.remind)
    TextView mRemindTxt;
    @InjectView(R.id.movementToggle)
    ToggleButton mMovementToggle;
    @InjectView(R.id.voice_remindToggle)
    ToggleButton mVoiceRemindToggle;
    @InjectView(R.id.imageGroup)
    TextView mImageCountTxt;
    @InjectView(R.id.VoiceGroup)
    TextView mVoiceCountTxt;

    // 选中的联系人，未选时为 null
    private Contact mContact;
    // 结束前几分钟提醒，未设置时为 -1
    private int mAlertMinutes = -1;
    // 已发送、等待应答的任务
    private AddTask mAddTask;

    public static RecordTextFragment newInstance() {
        RecordTextFragment fragment = new RecordTextFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two time texts keep themselves (freezesText); the contact and minutes are kept here.
        if (savedInstanceState != null) {
            mContact = (Contact) savedInstanceState.getSerializable("contact");
            // When the keys are missing, null and -1 bring back the unset state that verify
            // rejects.
            mAlertMinutes = savedInstanceState.getInt("alert_minutes", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.improtant_text_record_fragment, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after inject, so the views exist; this puts the restored contact and minutes back
        // on screen after recreation.
        mContactTxt.setText(mContact != null ? mContact.realname : "");
        mRemindTxt.setText(mAlertMinutes >= 0 ? String.format("结束前%d分钟", mAlertMinutes) : "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counts come from MainActivity's caches, which other pages fill, so they are read
        // fresh each time.
        showCacheCount();
    }

    /**
     * The pager keeps this page resumed while the others are shown, so the counts are refreshed
     * whenever it comes back into view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; the isResumed check keeps showCacheCount
        // from touching unbound views.
        if (isVisibleToUser && isResumed()) {
            showCacheCount();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("contact", mContact);
        outState.putInt("alert_minutes", mAlertMinutes);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This nulls the nine view fields through the injector's reset.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.starttimeGroup)
    public void onStartTimeClicked() {
        showTimeDialog(mStartTimeTxt, "开始时间");
    }

    @OnClick(R.id.endtimeGroup)
    public void onEndTimeClicked() {
        showTimeDialog(mEndTimeTxt, "结束时间");
    }

    @OnClick(R.id.contactsGroup)
    public void onContactClicked() {
        // Without a user uuid the user is not logged in, so the login screen opens instead of the
        // contact list.
        if (mSession.hasUserUuid()) {
            // The list returns the tapped contact under the "Contact" extra.
            Intent intent = new Intent(getActivity(), ContactActivity.class);
            intent.putExtra("openInfo", false);
            startActivityForResult(intent, REQUEST_CONTACT);
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @OnClick(R.id.remindGroup)
    public void onRemindClicked() {
        showRemindDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier contact in place.
        if (requestCode == REQUEST_CONTACT && resultCode == Activity.RESULT_OK) {
            mContact = (Contact) data.getSerializableExtra("Contact");
            mContactTxt.setText(mContact.realname);
        }
    }

    @OnClick(R.id.submitBtn)
    public void onSubmitClicked() {
        // The time texts hold what showTimeDialog wrote, in the form verify parses.
        String content = mContentEdit.getText().toString();
        String startTime = mStartTimeTxt.getText().toString();
        String endTime = mEndTimeTxt.getText().toString();
        // Checks run before the login check, so a missing field is reported even when logged out.
        if (verify(content, startTime, endTime)) {
            if (mSession.hasUserUuid()) {
                KeyboardUtils.hideKeyboard(getActivity());
                // The answer comes back as a DialogSureEvent when the user confirms.
                ReviewRecordFragment.newInstance(getReviewText(content, startTime, endTime))
                        .show(getFragmentManager(), ReviewRecordFragment.class.getName());
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }
    }

    @Subscribe
    public void onDialogSureEvent(DialogSureEvent event) {
        // The fragment must be hosted by MainActivity; the cast fails otherwise.
        MainActivity activity = (MainActivity) getActivity();
        mAddTask = new AddTask();
        // Values are read again from the views, which still hold what was reviewed.
        mAddTask.content = mContentEdit.getText().toString();
        mAddTask.start_at = mStartTimeTxt.getText().toString();
        mAddTask.end_at = mEndTimeTxt.getText().toString();
        mAddTask.token = mSession.getUserUuid();
        mAddTask.user_id = mSession.getUserId();
        // mContact is non-null here only because verify rejected a null contact before the review
        // dialog opened.
        mAddTask.contact_id = mContact.id;
        mAddTask.track_location = mMovementToggle.isChecked() ? "yes" : "no";
        mAddTask.play_sound = mVoiceRemindToggle.isChecked() ? "yes" : "no";
        // Only file names go to the server; the full paths stay in the caches for the uploads
        // after the answer.
        mAddTask.images = getFileNames(activity.ImageCache);
        mAddTask.voices = getFileNames(activity.VoicesCache);
        // A fresh random uuid per submission; the local record later takes the uuid the server
        // sends back instead.
        mAddTask.uuid = UUID.randomUUID().toString();
        // The sticky dialog stays up until the answer (or, with a recording, the voice upload's
        // answer in RecordVoiceFragment) hides it.
        showLoadingDialogSticky("正在提交请稍等....", null);
        // The answer comes back on the bus as an AddTaskResponseEvent.
        mHttpClient.addTask(mAddTask);
    }

    @Subscribe
    public void onAddTaskResponseEvent(AddTaskResponseEvent event) {
        if (event.isSuccess()) {
            AllData data = event.getModel().getData();
            MainActivity activity = (MainActivity) getActivity();
            // Copies are needed because the caches are cleared further down while these lists are
            // still used for the record and the uploads.
            List<String> images = new ArrayList<String>(activity.ImageCache);
            List<String> voices = new ArrayList<String>(activity.VoicesCache);

            // The local copy keeps the full paths, joined by commas, so the detail screen can
            // show the photos and play the recording.
            Record record = new Record();
            record.setContent(mAddTask.content);
            record.setStartTime(mAddTask.start_at);
            record.setEndTime(mAddTask.end_at);
            record.setContact_name(mContact.realname);
            record.setUser_id(mSession.getUserId());
            record.setAlert_minutes(mAlertMinutes);
            // For paths /p/a.jpg and /p/b.jpg this stores "/p/a.jpg,/p/b.jpg".
            record.setImages(TextUtils.join(",", images));
            record.setVoices(TextUtils.join(",", voices));
            record.setUuid(data.getUuid());
            // The local record is written before any upload starts, so it exists whatever the
            // uploads do.
            new RecordDataBase(getActivity()).createNewRecord(record);

            for (String image : images) {
                // Each image is tied to the server's id for the new task; a failed one is reported
                // by onImageResponseEvent and not sent again.
                mHttpClient.uploadImage(image, data.getId());
            }

            // ImportantRecordFragment then makes the pages anew from the emptied caches.
            activity.ImageCache.clear();
            activity.VoicesCache.clear();

            // Only the first recording is uploaded.
            if (voices.isEmpty()) {
                hideLoadingDialog();
                MessageDialogFragment.show(getBaseActivity(), 2001, null, "您已成功提交");
            } else {
                // RecordVoiceFragment shows the result on VoiceResponseEvent.
                mHttpClient.uploadVoice(voices.get(0), data.getId());
            }
        } else {
            // On failure the caches are left as they were, so the same photos and recordings can
            // be submitted again.
            hideLoadingDialog();
            showToast(event.getErrorMessage());
        }
    }

    @Subscribe
    public void onImageResponseEvent(ImageResponseEvent event) {
        // Successful image uploads show nothing; only failures produce a toast.
        if (!event.isSuccess()) {
            showToast(event.getErrorMessage());
        }
    }

    /**
     * Stops at the first gap, shows a toast for it and focuses the content field when that is the
     * gap. The end time must be after the start time.
     */
    public boolean verify(String content, String startTime, String endTime) {
        boolean verify = false;
        if (TextUtils.isEmpty(content)) {
            showToast("要事内容不能为空");
            mContentEdit.requestFocus();
        } else if (TextUtils.isEmpty(startTime)) {
            showToast("请选择开始时间");
        } else if (TextUtils.isEmpty(endTime)) {
            showToast("请选择结束时间");
        } else if (!DateUtils.parseStringToDate(endTime).after(DateUtils.parseStringToDate(startTime))) {
            showToast("结束时间必须晚于开始时间");
        } else if (mContact == null) {
            showToast("请选择联系人");
        } else if (mAlertMinutes < 0) {
            showToast("请设置提醒时间");
        } else {
            verify = true;
        }
        return verify;
    }

    /**
     * Reads mContact.realname, so it must only run after verify has passed.
     */
    private String getReviewText(String content, String startTime, String endTime) {
        MainActivity activity = (MainActivity) getActivity();
        // The photo and recording counts shown are the cache sizes at the moment of review.
        return String.format("内容：%s\n开始时间：%s\n结束时间：%s\n联系人：%s\n提醒：结束前%d分钟\n"
                        + "行踪跟踪：%s\n声音提醒：%s\n照片：%d张\n录音：%d段",
                content, startTime, endTime, mContact.realname, mAlertMinutes,
                mMovementToggle.isChecked() ? "开" : "关", mVoiceRemindToggle.isChecked() ? "开" : "关",
                activity.ImageCache.size(), activity.VoicesCache.size());
    }

    private void showCacheCount() {
        MainActivity activity = (MainActivity) getActivity();
        mImageCountTxt.setText(String.format("照片：%d张", activity.ImageCache.size()));
        mVoiceCountTxt.setText(String.format("录音：%d段", activity.VoicesCache.size()));
    }

    /**
     * Keeps only the last path segment, so /data/pics/a.jpg becomes a.jpg.
     */
    private List<String> getFileNames(List<String> paths) {
        List<String> names = new ArrayList<String>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }
        return names;
    }

    /**
     * Writes the picked day and time into the given text as yyyy-MM-dd HH:mm.
     */
    private void showTimeDialog(final TextView timeText, String title) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.time_layout, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date);
        final TimePicker timePicker = (TimePicker) view.findViewById(R.id.timePicker1);
        timePicker.setIs24HourView(true);
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months count from zero, hence the plus one; month index 2,
                        // hour 9 and minute 7 give "-03-" and "09:07".
                        timeText.setText(String.format("%04d-%02d-%02d %02d:%02d",
                                datePicker.getYear(), datePicker.getMonth() + 1,
                                datePicker.getDayOfMonth(), timePicker.getCurrentHour(),
                                timePicker.getCurrentMinute()));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void showRemindDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.remind_time_dialog, null);
        final NumberPicker minutePicker = (NumberPicker) view.findViewById(R.id.alert_minutes);
        // The picker allows 0 to 120 minutes and starts at the current setting, or at 30 when none
        // is set.
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(120);
        minutePicker.setValue(mAlertMinutes >= 0 ? mAlertMinutes : 30);
        new AlertDialog.Builder(getActivity())
                .setTitle("结束前几分钟提醒")
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the confirm button changes the setting; cancel keeps the previous
                        // value.
                        mAlertMinutes = minutePicker.getValue();
                        mRemindTxt.setText(String.format("结束前%d分钟", mAlertMinutes));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
