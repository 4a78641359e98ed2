/*
 * Supplies activity-scoped objects to an object graph layered on the application graph. It
 * provides the ActionBar, the activity itself as a qualified Context, and a LayoutInflater, all
 * derived from the one Activity passed in. Its injects list names the fragments whose fields may
 * be filled from this graph, and its adapter mirrors that list.
 */
package com.welvizo.module;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import com.welvizo.app.Annotation.ForActivity;
import com.welvizo.feature.about.About1Fragment;
import com.welvizo.feature.about.AboutFragment;
import com.welvizo.feature.alarm.AlarmFragment;
import com.welvizo.feature.contacts.ContactAddFragment;
import com.welvizo.feature.contacts.ContactFragment;
import com.welvizo.feature.contacts.ContactImportFragment;
import com.welvizo.feature.contacts.ContactInfoFragment;
import com.welvizo.feature.cypher.CypherFragment;
import com.welvizo.feature.important.MyImportantFragment;
import com.welvizo.feature.important.MyTaskInfoFragment;
import com.welvizo.feature.importantrecord.ImportantRecordFragment;
import com.welvizo.feature.importantrecord.RecordImageFragment;
import com.welvizo.feature.importantrecord.RecordTextFragment;
import com.welvizo.feature.importantrecord.RecordVoiceFragment;
import com.welvizo.feature.login.LoginFragment;
import com.welvizo.feature.main.MainFragment;
import com.welvizo.feature.password.ForgetPassFragment;
import com.welvizo.feature.password.ModifyPassFragment;
import com.welvizo.feature.profile.ProfileFragment;
import com.welvizo.feature.setting.SettingFragment;
import com.welvizo.feature.signin.SignInFirstFragment;
import com.welvizo.feature.signin.SignInSecondFragment;
import com.welvizo.feature.signin.SignInThirdFragment;
import com.welvizo.ui.MessageDialogFragment;
import com.welvizo.ui.ReviewRecordFragment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * addsTo layers these bindings on YsxyApplicationModule's, so application-level bindings remain
 * available to the classes listed in injects; a fragment absent from that list has no entry point
 * in this graph.
 */
@Module(
        addsTo = YsxyApplicationModule.class,
        library = true,
        // Add all @Injects in file in here
        injects = {MyTaskInfoFragment.class,MyImportantFragment.class,SettingFragment.class,
                About1Fragment.class,LoginFragment.class,MainFragment.class,ImportantRecordFragment.class,
                RecordTextFragment.class,RecordImageFragment.class,RecordVoiceFragment.class,SignInFirstFragment.class,
                SignInSecondFragment.class,ContactAddFragment.class,SignInThirdFragment.class,ContactFragment.class,
                ProfileFragment.class, AboutFragment.class, ReviewRecordFragment.class, MessageDialogFragment.class,
                ForgetPassFragment.class, ModifyPassFragment.class, ContactInfoFragment.class, AlarmFragment.class,
                CypherFragment.class, ContactImportFragment.class

        }
)
final public class YsxyActivityModule {
	// Every provider reads this one reference, so the module must be built with the activity whose
	// graph it serves.
	private final Activity mActivity;

	public YsxyActivityModule(Activity activity) {
		mActivity = activity;
	}

	@Provides @Singleton ActionBar provideActionBar() {
		// getActionBar returns null when the activity's window has no action bar.
		return mActivity.getActionBar();
	}

	// The qualifier keeps this binding distinct from any unqualified Context, so only fields
	// marked @ForActivity receive the activity.
	@ForActivity
	@Provides @Singleton
	Context provideActivityContext() {
		return mActivity;
	}

	@Provides @Singleton
	LayoutInflater provideLayoutInflater() {
		// Built from the activity, so inflated views use the activity's theme.
		return LayoutInflater.from(mActivity);
	}
}
