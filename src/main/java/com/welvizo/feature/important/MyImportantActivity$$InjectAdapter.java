package com.welvizo.feature.important;

import com.welvizo.app.content.Session;
import com.welvizo.feature.YsxySecondActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of {@link com.welvizo.feature.important.MyImportantActivity}'s
 * {@linkplain dagger.Injector injectors}.
 */
public final class MyImportantActivity$$InjectAdapter extends Binding<MyImportantActivity>
    implements Provider<MyImportantActivity>, MembersInjector<MyImportantActivity> {
  private Binding<Session> mSession;
  private Binding<YsxySecondActivity> supertype;

  public MyImportantActivity$$InjectAdapter() {
    // Takes the provide key, the members key (prefixed "members/"), false meaning not a singleton,
    // and the class that requires it.
    super("com.welvizo.feature.important.MyImportantActivity", "members/com.welvizo.feature.important.MyImportantActivity", false, MyImportantActivity.class);
  }

  /**
   * Links members' bindings for later use when creating instances.
   */
  @Override
  public void attach(Linker linker) {
    // Resolves the unqualified Session binding.
    mSession = (Binding<Session>) linker.requestBinding("com.welvizo.app.content.Session", MyImportantActivity.class, getClass().getClassLoader());
    // The superclass is linked by its members key. With mustHaveInjections false it links even if
    // YsxySecondActivity has no @Inject fields.
    supertype = (Binding<YsxySecondActivity>) linker.requestBinding("members/com.welvizo.feature.YsxySecondActivity", MyImportantActivity.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  /**
   * Collects this binding's dependencies, to be executed later.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All dependencies are field or supertype injections. There is no constructor injection, so
    // getBindings is left untouched.
    injectMembersBindings.add(mSession);
    injectMembersBindings.add(supertype);
  }

  /**
   * Uses all of the linked bindings to create a new instance
   * by injecting the members of the requested type.
   */
  @Override
  public MyImportantActivity get() {
    // Uses the no-arg constructor, then fills fields exactly as injectMembers does.
    MyImportantActivity result = new MyImportantActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Sets the declared fields on {@code object}
   * using the linked bindings.
   */
  @Override
  public void injectMembers(MyImportantActivity object) {
    // Sets this class's field first, then the superclass's members. attach must have run first, or
    // these bindings are null.
    object.mSession = mSession.get();
    supertype.injectMembers(object);
  }

}
