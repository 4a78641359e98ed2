/*
 * Lets the object graph build and fill an AlarmFragment without reflection. attach looks up one
 * binding per injected field plus one for BaseFragment's members, and getDependencies reports
 * those bindings. get and injectMembers then copy the bindings' values into the fragment. attach
 * has to run before get or injectMembers, since every binding field stays null until then.
 */
package com.welvizo.feature.alarm;

import android.content.Context;

import com.squareup.otto.Bus;
import com.welvizo.app.BaseFragment;
import com.welvizo.app.content.Session;
import com.welvizo.network.FlexibleHttpClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * provides Dagger a means to inject {@link AlarmFragment}.
 */
public final class AlarmFragment$$InjectAdapter extends Binding<AlarmFragment>
    implements Provider<AlarmFragment>, MembersInjector<AlarmFragment> {
  /**
   * The binding is keyed with the ForActivity qualifier, so only a Context bound under that
   * qualifier satisfies it.
   */
  private Binding<Context> mContext;
  private Binding<FlexibleHttpClient> mClient;
  private Binding<Session> mSession;
  private Binding<Bus> mBus;
  private Binding<BaseFragment> supertype;

  public AlarmFragment$$InjectAdapter() {
    // NOT_SINGLETON means each call to get builds a new fragment.
    super("com.welvizo.feature.alarm.AlarmFragment", "members/com.welvizo.feature.alarm.AlarmFragment", NOT_SINGLETON, AlarmFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mContext = (Binding<Context>) linker.requestBinding("@com.welvizo.app.Annotation.ForActivity()/android.content.Context", AlarmFragment.class, getClass().getClassLoader());
    mClient = (Binding<FlexibleHttpClient>) linker.requestBinding("com.welvizo.network.FlexibleHttpClient", AlarmFragment.class, getClass().getClassLoader());
    mSession = (Binding<Session>) linker.requestBinding("com.welvizo.app.content.Session", AlarmFragment.class, getClass().getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", AlarmFragment.class, getClass().getClassLoader());
    // The members/ key asks for the fields BaseFragment itself declares, not for a BaseFragment
    // instance.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.welvizo.app.BaseFragment", AlarmFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * All five are member-injection needs. None is needed to construct the fragment, since get uses
   * the no-argument constructor.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mClient);
    injectMembersBindings.add(mSession);
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(supertype);
  }

  @Override public AlarmFragment get() {
    AlarmFragment result = new AlarmFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(AlarmFragment object) {
    object.mContext = mContext.get();
    object.mClient = mClient.get();
    object.mSession = mSession.get();
    object.mBus = mBus.get();
    // This class's four fields are set first, then the inherited fields through the supertype
    // binding.
    supertype.injectMembers(object);
  }

}
