package com.welvizo.feature.important;

import android.content.Context;

import com.squareup.otto.Bus;
import com.welvizo.app.BaseFragment;
import com.welvizo.app.content.Session;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of {@link com.welvizo.feature.important.MyImportantFragment}'s
 * {@linkplain dagger.Injector injectors}.
 */
public final class MyImportantFragment$$InjectAdapter extends Binding<MyImportantFragment>
    implements Provider<MyImportantFragment>, MembersInjector<MyImportantFragment> {
  private Binding<Context> mContext;
  private Binding<Bus> mBus;
  private Binding<Session> mSession;
  private Binding<BaseFragment> supertype;

  public MyImportantFragment$$InjectAdapter() {
    // Not a singleton, so each get() builds a new fragment.
    super("com.welvizo.feature.important.MyImportantFragment", "members/com.welvizo.feature.important.MyImportantFragment", false, MyImportantFragment.class);
  }

  /**
   * Links members' bindings for later use when creating instances.
   */
  @Override
  public void attach(Linker linker) {
    // The key carries the @ForActivity qualifier, so this resolves to the activity-scoped Context
    // binding rather than a plain Context.
    mContext = (Binding<Context>) linker.requestBinding("@com.welvizo.app.Annotation.ForActivity()/android.content.Context", MyImportantFragment.class, getClass().getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", MyImportantFragment.class, getClass().getClassLoader());
    mSession = (Binding<Session>) linker.requestBinding("com.welvizo.app.content.Session", MyImportantFragment.class, getClass().getClassLoader());
    // BaseFragment's members are linked by its members key. With mustHaveInjections false, linking
    // succeeds even if it has no @Inject fields.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.welvizo.app.BaseFragment", MyImportantFragment.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  /**
   * Collects this binding's dependencies, to be executed later.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four are field or supertype dependencies. Nothing is constructor-injected, so
    // getBindings is left untouched.
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(mSession);
    injectMembersBindings.add(supertype);
  }

  /**
   * Uses all of the linked bindings to create a new instance
   * by injecting the members of the requested type.
   */
  @Override
  public MyImportantFragment get() {
    MyImportantFragment result = new MyImportantFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Sets the declared fields on {@code object}
   * using the linked bindings.
   */
  @Override
  public void injectMembers(MyImportantFragment object) {
    // Sets this class's fields before the superclass members. attach must have run first, or every
    // binding here is null.
    object.mContext = mContext.get();
    object.mBus = mBus.get();
    object.mSession = mSession.get();
    supertype.injectMembers(object);
  }

}
