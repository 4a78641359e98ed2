package com.welvizo.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.welvizo.R;
import com.welvizo.app.BaseActivity;

/**
 * Shows a message; its button hands the request code back to the host activity's
 * onDialogResult with RESULT_OK.
 */
public class MessageDialogFragment extends DialogFragment {

    private static final String KEY_REQUEST_CODE = "requestCode";
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";

    public static void show(BaseActivity activity, int requestCode, String title, String message) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_REQUEST_CODE, requestCode);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), MessageDialogFragment.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString(KEY_TITLE))
                .setMessage(args.getString(KEY_MESSAGE))
                .setPositiveButton(R.string.dialog_button_sure_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((BaseActivity) getActivity()).onDialogResult(args.getInt(KEY_REQUEST_CODE),
                                Activity.RESULT_OK, args);
                    }
                })
                .create();
    }
}
