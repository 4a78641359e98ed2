/*
 * Base fragment that injects itself through the host activity on create and ties its event bus
 * subscription to the resumed state. Dialog, toast and title helpers forward to the host cast to
 * YsxyActivity, most of them doing nothing when the fragment is detached.
 */
package com.welvizo.app;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.squareup.otto.Bus;
import com.welvizo.feature.YsxyActivity;

import javax.inject.Inject;

public class BaseFragment extends Fragment {

    @Inject Bus mBus;

    /**
     * The cast throws ClassCastException if the host is not a YsxyActivity.
     */
    protected final YsxyActivity getBaseActivity(){
        return (YsxyActivity)getActivity();
    }

    @Deprecated
    protected final View findViewById(int id) {
        return getActivity().findViewById(id);
    }

    @Deprecated
    protected YsxyActivity getLibraryActivity(){
        return (YsxyActivity)getActivity();
    }

    @Deprecated
    public final void hideLoadingDialog(){
        YsxyActivity activity = getLibraryActivity();
        if (activity != null) {
            activity.hideLoadingDialog();
        }
    }

    /**
     * Requires the host to be a BaseActivity; any other host makes the cast throw.
     */
    public void inject(Object thiz){
        ((BaseActivity) getActivity()).inject(thiz);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mBus is set well before onResume registers with
        // it.
        inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register in onResume, so the fragment receives bus events only while
        // resumed and never stays registered after pausing.
        mBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mBus.register(this);
    }

    public final void showLoadingDialog(String sMsg, DialogInterface.OnCancelListener onCancel){
        YsxyActivity activity = getLibraryActivity();
        if (activity != null) {
            activity.showLoadingDialog(sMsg, onCancel);
        }
    }

    /**
     * The overload is picked by listener type, so passing a bare null listener does not compile as
     * ambiguous.
     */
    public final void showLoadingDialog(String sMsg, DialogInterface.OnDismissListener onDismiss) {
        YsxyActivity activity = getLibraryActivity();
        if (activity != null) {
            activity.showLoadingDialog(sMsg, onDismiss);
        }
    }

    public final void showLoadingDialogSticky(String sMsg, DialogInterface.OnDismissListener onDismiss){
        YsxyActivity activity = getLibraryActivity();
        if (activity != null) {
            activity.showLoadingDialogSticky(sMsg, onDismiss);
        }
    }

    @Deprecated
    public final void showToast(String sMsg){
        YsxyActivity activity = getLibraryActivity();
        if (activity != null) {
            activity.showToast(sMsg);
        }
    }

    /**
     * Unlike the dialog helpers there is no null check, so this must only be called while
     * attached.
     */
    public void setTitle(CharSequence title) {
        YsxyActivity activity = getLibraryActivity();
        activity.setTitle(title);
    }

    public void setTitle(int resID){
        YsxyActivity activity = getLibraryActivity();
        activity.setTitle(resID);
    }
}
