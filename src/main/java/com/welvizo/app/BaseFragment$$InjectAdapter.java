/*
 * Dagger binding that builds and member-injects BaseFragment. Attach looks up the Bus binding
 * through the linker, and both get and injectMembers then read it to fill the fragment's mBus
 * field, so attach must run before either is called.
 */
package com.welvizo.app;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding from the key {@link com.welvizo.app.BaseFragment} to its members.
 */
public final class BaseFragment$$InjectAdapter extends Binding<BaseFragment> implements Provider<BaseFragment>, MembersInjector<BaseFragment> {
  private Binding<Bus> mBus;

  /**
   * Registered under the key "members/com.welvizo.app.BaseFragment" so injectors can find it.
   */
  public BaseFragment$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so every get call builds a fresh
    // fragment.
    super("com.welvizo.app.BaseFragment", "members/com.welvizo.app.BaseFragment", false, BaseFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", BaseFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Bus is listed only as a members-injection dependency because the fragment is built with a
    // no-argument constructor.
    injectMembersBindings.add(mBus);
  }

  @Override
  public BaseFragment get() {
    BaseFragment result = new BaseFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BaseFragment object) {
    // Reads the Bus from its binding on every injection rather than caching it here.
    object.mBus = mBus.get();
  }

}
