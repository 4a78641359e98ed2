/*
 * Builds and fills SignInThirdFragment instances for a Dagger object graph. attach looks up one
 * binding per injected field by string key, and getDependencies reports those bindings to the
 * linker. get and injectMembers then copy each bound value into the fragment's fields, and finish
 * with BaseFragment's own member injection. attach must run before get or injectMembers, because
 * the binding fields stay null until then.
 */
package com.welvizo.feature.signin;

import android.content.Context;

import com.squareup.otto.Bus;
import com.welvizo.app.BaseFragment;
import com.welvizo.app.content.Session;
import com.welvizo.network.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SignInThirdFragment$$InjectAdapter extends Binding<SignInThirdFragment> implements Provider<SignInThirdFragment>, MembersInjector<SignInThirdFragment> {
  private Binding<Context> mContext;
  private Binding<HttpApi> mHttpApi;
  private Binding<Bus> mBus;
  private Binding<Session> mSession;
  private Binding<BaseFragment> supertype;

  public SignInThirdFragment$$InjectAdapter() {
    // The false flag marks the binding as not singleton, so every get call builds a new fragment.
    super("com.welvizo.feature.signin.SignInThirdFragment", "members/com.welvizo.feature.signin.SignInThirdFragment", false, SignInThirdFragment.class);
  }

  @Override public void attach(Linker linker) {
    // The key carries the @ForActivity qualifier, so it matches the qualified Context the activity
    // module contributes rather than any plain Context.
    mContext = (Binding<Context>) linker.requestBinding("@com.welvizo.app.Annotation.ForActivity()/android.content.Context", SignInThirdFragment.class, getClass().getClassLoader());
    mHttpApi = (Binding<HttpApi>) linker.requestBinding("com.welvizo.network.HttpApi", SignInThirdFragment.class, getClass().getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SignInThirdFragment.class, getClass().getClassLoader());
    mSession = (Binding<Session>) linker.requestBinding("com.welvizo.app.content.Session", SignInThirdFragment.class, getClass().getClassLoader());
    // Requested as a members binding so BaseFragment's injected fields are filled as well; the
    // trailing flags allow it to have no injections and mark it as library.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.welvizo.app.BaseFragment", SignInThirdFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mHttpApi);
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(mSession);
    injectMembersBindings.add(supertype);
  }

  @Override public SignInThirdFragment get() {
    SignInThirdFragment result = new SignInThirdFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(SignInThirdFragment object) {
    object.mContext = mContext.get();
    object.mHttpApi = mHttpApi.get();
    object.mBus = mBus.get();
    object.mSession = mSession.get();
    supertype.injectMembers(object);
  }

}
