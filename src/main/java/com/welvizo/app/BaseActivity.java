package com.welvizo.app;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.squareup.otto.Bus;
import com.welvizo.feature.YsxyApplication;
import com.welvizo.ui.YsxyProgressDialog;

import dagger.ObjectGraph;

import java.util.List;

import javax.inject.Inject;

/**
 * Each activity builds its own graph on top of the application graph, extended by getModules().
 */
public class BaseActivity extends FragmentActivity {

	private AlertDialog mProgressDialogLoading;
	private ObjectGraph	mActivityGraph;

	@Inject Bus			mBus;

	protected void createObjectGraphAndInject() {
		mActivityGraph = YsxyApplication.get(this).getApplicationGraph();
		// plus() returns a new graph; the application graph itself is left unchanged.
		mActivityGraph = mActivityGraph.plus(getModules());
		mActivityGraph.inject(this);
	}

	protected final <T extends Fragment> T findFragment(Class<T> cls) {
		return cls.cast(getSupportFragmentManager().findFragmentByTag(cls.getName()));
	}

	protected Object[] getModules() {
		return new Object[] {};
	}

	@Deprecated
	public final void hideLoadingDialog() {
		if (mProgressDialogLoading != null && mProgressDialogLoading.isShowing()) {
			mProgressDialogLoading.dismiss();
			mProgressDialogLoading = null;
		}
	}

	public void inject(Object o) {
		mActivityGraph.inject(o);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, which can restore fragments that call inject() on this
		// activity.
		createObjectGraphAndInject();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// From here on inject() would fail with a null graph.
		mActivityGraph = null;
		// Dismissed so the dialog window does not outlive the activity.
		if (mProgressDialogLoading != null && mProgressDialogLoading.isShowing()) {
			mProgressDialogLoading.dismiss();
		}
		super.onDestroy();
	}

	public void onDialogResult(int requestCode, int resultCode, Bundle args) {
	}

	@Override
	public void onPause() {
		super.onPause();
		// Must pair with register in onResume; Otto throws when unregistering an object that is
		// not registered.
		mBus.unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Bus events reach this activity only while it is resumed.
		mBus.register(this);
	}

	protected final void popAllFragments() {
		// Count is read once because popBackStack is asynchronous; each call queues one pop.
		for (int i = getSupportFragmentManager().getBackStackEntryCount() - 1; i >= 0; i--) {
			popFragment();
		}
	}

	public final void popFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();

		if (fragmentManager.getBackStackEntryCount() > 0) {
			fragmentManager.popBackStack();
		}
	}

	protected final void pushFragment(int layout, Fragment fragment, boolean replace) {
		// The class name is the tag findFragment looks up, so two instances of one class share a
		// tag and only one is found.
		String tag = fragment.getClass().getName();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

		if (replace) {
			ft.replace(layout, fragment, tag);
		} else {
			ft.add(layout, fragment, tag);
		}

		// Unlike putFragment, this can be undone with the back button.
		ft.addToBackStack(tag);
		ft.commit();
	}

	protected final void putFragment(int layout, Fragment fragment, boolean replace) {
		String tag = fragment.getClass().getName();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

		if (replace) {
			ft.replace(layout, fragment, tag);
		} else {
			ft.add(layout, fragment, tag);
		}

		ft.commit();
	}

	@Deprecated
	public final void showLoadingDialog(String message, DialogInterface.OnCancelListener l) {
		// If a dialog is already showing, the new message and listener are ignored.
		if (mProgressDialogLoading == null || !mProgressDialogLoading.isShowing()) {
			mProgressDialogLoading = YsxyProgressDialog.create(this, message, true, null);
			mProgressDialogLoading.setOnCancelListener(l);
			mProgressDialogLoading.show();
		}
	}

	@Deprecated
	public final void showLoadingDialog(String message, DialogInterface.OnDismissListener l) {
		if (mProgressDialogLoading == null || !mProgressDialogLoading.isShowing()) {
			mProgressDialogLoading = YsxyProgressDialog.create(this, message, true, l);
			mProgressDialogLoading.show();
		}
	}

	@Deprecated
	public final void showLoadingDialogSticky(String message, DialogInterface.OnDismissListener l) {
		if (mProgressDialogLoading == null || !mProgressDialogLoading.isShowing()) {
			mProgressDialogLoading = YsxyProgressDialog.create(this, message, false, l);
			mProgressDialogLoading.show();
		}
	}

	@Deprecated
	public final void showToast(String meg) {
		Toast.makeText(this, meg, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/**
	 * True only if a process named exactly like the package is foreground; a null process list
	 * gives false.
	 */
	public boolean isAppOnForeground(){
		ActivityManager activityManager = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();
		boolean isAppOnForeground = false;
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null) {
		return false;
		}
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
		if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
		isAppOnForeground = true;
		break;
		}
		}
		return isAppOnForeground;
		}

}
