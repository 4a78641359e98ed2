package com.welvizo.app;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BaseActivity$$InjectAdapter extends Binding<BaseActivity> implements Provider<BaseActivity>, MembersInjector<BaseActivity> {
  private Binding<Bus> mBus;

  public BaseActivity$$InjectAdapter() {
    super("com.welvizo.app.BaseActivity", "members/com.welvizo.app.BaseActivity", false, com.welvizo.app.BaseActivity.class);
  }

  @Override public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", com.welvizo.app.BaseActivity.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    // Added to injectMembers, not get, because mBus is a field, not a constructor argument.
    injectMembers.add(mBus);
  }

  @Override public BaseActivity get() {
    BaseActivity result = new BaseActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(BaseActivity object) {
    object.mBus = mBus.get();
  }
}
