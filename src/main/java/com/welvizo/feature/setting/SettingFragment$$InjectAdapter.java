/*
 * Wires SettingFragment's injected fields into the dependency graph. attach requests one binding
 * per field, LockPatternUtils included, and getDependencies lists them all as member-injection
 * needs. get or injectMembers then copy each resolved value into the fragment, and the
 * BaseFragment binding fills the inherited fields. Every binding is null until attach has run.
 */
package com.welvizo.feature.setting;

import android.content.Context;

import com.welvizo.app.BaseFragment;
import com.welvizo.app.content.Session;
import com.welvizo.network.FlexibleHttpClient;
import com.welvizo.widght.LockPatternUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SettingFragment$$InjectAdapter extends
		Binding<SettingFragment> implements Provider<SettingFragment>,
		MembersInjector<SettingFragment> {
	private Binding<Context> mContext;
	private Binding<Session> mSession;
	private Binding<LockPatternUtils> lockPatternUtils;
	private Binding<FlexibleHttpClient> httpClient;
	private Binding<BaseFragment> supertype;

	/**
	 * Both keys name SettingFragment; false makes every get call return a fresh instance.
	 */
	public SettingFragment$$InjectAdapter() {
		super("com.welvizo.feature.setting.SettingFragment",
				"members/com.welvizo.feature.setting.SettingFragment", false,
				SettingFragment.class);
	}

	@Override
	public void attach(Linker linker) {
		// Qualified by ForActivity, matching the annotation on the fragment's mContext field.
		mContext = (Binding<Context>) linker.requestBinding(
				"@com.welvizo.app.Annotation.ForActivity()/android.content.Context",
				SettingFragment.class, getClass().getClassLoader());
		mSession = (Binding<Session>) linker.requestBinding(
				"com.welvizo.app.content.Session", SettingFragment.class,
				getClass().getClassLoader());
		lockPatternUtils = (Binding<LockPatternUtils>) linker.requestBinding(
				"com.welvizo.widght.LockPatternUtils", SettingFragment.class,
				getClass().getClassLoader());
		httpClient = (Binding<FlexibleHttpClient>) linker.requestBinding(
				"com.welvizo.network.FlexibleHttpClient", SettingFragment.class,
				getClass().getClassLoader());
		supertype = (Binding<BaseFragment>) linker.requestBinding(
				"members/com.welvizo.app.BaseFragment", SettingFragment.class,
				getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		// getBindings is left empty, since construction uses only the no-argument constructor.
		injectMembersBindings.add(mContext);
		injectMembersBindings.add(mSession);
		injectMembersBindings.add(lockPatternUtils);
		injectMembersBindings.add(httpClient);
		injectMembersBindings.add(supertype);
	}

	@Override
	public SettingFragment get() {
		// Builds a fragment without arguments; hasCypher is set only when
		// SettingFragment.newInstance creates the fragment.
		SettingFragment result = new SettingFragment();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(SettingFragment object) {
		object.mContext = mContext.get();
		object.mSession = mSession.get();
		object.lockPatternUtils = lockPatternUtils.get();
		object.httpClient = httpClient.get();
		// Inherited fields are injected last, after the fragment's four own fields.
		supertype.injectMembers(object);
	}
}
