/*
 * Wires ProfileFragment's injected fields into the dependency graph. attach resolves one binding
 * per field by key, and getDependencies reports all of them as member-injection needs. get or
 * injectMembers then copy each binding's value into the fragment, and the BaseFragment binding
 * fills the inherited fields. attach must run first, because every binding field is null until
 * then.
 */
package com.welvizo.feature.profile;

import android.content.Context;

import com.welvizo.app.BaseFragment;
import com.welvizo.app.content.Session;
import com.welvizo.network.FlexibleHttpClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProfileFragment$$InjectAdapter extends
		Binding<ProfileFragment> implements Provider<ProfileFragment>,
		MembersInjector<ProfileFragment> {
	private Binding<Context> mContext;
	private Binding<FlexibleHttpClient> httpClient;
	private Binding<Session> mSession;
	private Binding<BaseFragment> supertype;

	/**
	 * The provide key and the members key both name ProfileFragment; false makes each get call
	 * build a new instance rather than share one.
	 */
	public ProfileFragment$$InjectAdapter() {
		super("com.welvizo.feature.profile.ProfileFragment",
				"members/com.welvizo.feature.profile.ProfileFragment", false,
				ProfileFragment.class);
	}

	@Override
	public void attach(Linker linker) {
		// The key carries the ForActivity qualifier, so only a Context bound under that annotation
		// satisfies it.
		mContext = (Binding<Context>) linker.requestBinding(
				"@com.welvizo.app.Annotation.ForActivity()/android.content.Context",
				ProfileFragment.class, getClass().getClassLoader());
		httpClient = (Binding<FlexibleHttpClient>) linker.requestBinding(
				"com.welvizo.network.FlexibleHttpClient",
				ProfileFragment.class, getClass().getClassLoader());
		mSession = (Binding<Session>) linker.requestBinding(
				"com.welvizo.app.content.Session", ProfileFragment.class,
				getClass().getClassLoader());
		supertype = (Binding<BaseFragment>) linker.requestBinding(
				"members/com.welvizo.app.BaseFragment", ProfileFragment.class,
				getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		// getBindings stays empty because the no-argument constructor needs nothing; all four
		// bindings serve member injection.
		injectMembersBindings.add(mContext);
		injectMembersBindings.add(httpClient);
		injectMembersBindings.add(mSession);
		injectMembersBindings.add(supertype);
	}

	@Override
	public ProfileFragment get() {
		ProfileFragment result = new ProfileFragment();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(ProfileFragment object) {
		object.mContext = mContext.get();
		object.httpClient = httpClient.get();
		object.mSession = mSession.get();
		// Runs after the subclass fields are set, so base-class injection works on a fragment
		// whose own fields are already filled.
		supertype.injectMembers(object);
	}
}
