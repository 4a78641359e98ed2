package com.welvizo.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The loading dialog: a spinner with a message.
 */
public class YsxyProgressDialog {

    public static AlertDialog create(Context context, String message, boolean cancelable,
                                     DialogInterface.OnDismissListener onDismissListener) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(onDismissListener);
        return dialog;
    }
}
