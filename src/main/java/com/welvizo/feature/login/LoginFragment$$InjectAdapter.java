/*
 * Dagger binding that creates LoginFragment and fills its five injected fields. attach resolves
 * each field by key: an activity-qualified Context, HttpApi, FlexibleHttpClient, the Otto Bus,
 * Session, plus the members binding of BaseFragment. get() calls the no-argument constructor and
 * then injectMembers, which sets the fields and lets BaseFragment fill its own.
 */
package com.welvizo.feature.login;

import android.content.Context;

import com.squareup.otto.Bus;
import com.welvizo.app.BaseFragment;
import com.welvizo.app.content.Session;
import com.welvizo.network.FlexibleHttpClient;
import com.welvizo.network.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LoginFragment$$InjectAdapter extends Binding<LoginFragment> implements Provider<LoginFragment>, MembersInjector<LoginFragment> {
  private Binding<Context> mContext;
  private Binding<HttpApi> mHttpApi;
  private Binding<FlexibleHttpClient> httpClient;
  private Binding<Bus> mBus;
  private Binding<Session> mSession;
  private Binding<BaseFragment> supertype;

  public LoginFragment$$InjectAdapter() {
    super("com.welvizo.feature.login.LoginFragment", "members/com.welvizo.feature.login.LoginFragment", false, LoginFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key carries the ForActivity qualifier, so only a Context bound with that annotation
    // matches, not an unqualified Context.
    mContext = (Binding<Context>) linker.requestBinding("@com.welvizo.app.Annotation.ForActivity()/android.content.Context", LoginFragment.class, getClass().getClassLoader());
    mHttpApi = (Binding<HttpApi>) linker.requestBinding("com.welvizo.network.HttpApi", LoginFragment.class, getClass().getClassLoader());
    httpClient = (Binding<FlexibleHttpClient>) linker.requestBinding("com.welvizo.network.FlexibleHttpClient", LoginFragment.class, getClass().getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LoginFragment.class, getClass().getClassLoader());
    mSession = (Binding<Session>) linker.requestBinding("com.welvizo.app.content.Session", LoginFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.welvizo.app.BaseFragment", LoginFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six go into the members-injection set and getBindings is left empty, because the
    // constructor used by get() takes no arguments.
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mHttpApi);
    injectMembersBindings.add(httpClient);
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(mSession);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LoginFragment get() {
    LoginFragment result = new LoginFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LoginFragment object) {
    // Each get() on a field binding supplies the value for one field; the superclass binding runs
    // last.
    object.mContext = mContext.get();
    object.mHttpApi = mHttpApi.get();
    object.httpClient = httpClient.get();
    object.mBus = mBus.get();
    object.mSession = mSession.get();
    supertype.injectMembers(object);
  }

}
