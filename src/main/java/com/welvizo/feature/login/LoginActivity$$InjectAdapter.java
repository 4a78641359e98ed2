/*
 * Dagger binding that lets the object graph build a LoginActivity and fill its injected fields.
 * attach must run first: it looks up the Session binding and the members binding of
 * YsxySecondActivity by their string keys. getDependencies reports both as members-injection
 * dependencies, and injectMembers sets session before handing the object to the superclass
 * binding.
 */
package com.welvizo.feature.login;

import com.welvizo.app.content.Session;
import com.welvizo.feature.YsxySecondActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LoginActivity$$InjectAdapter extends Binding<LoginActivity> implements Provider<LoginActivity>, MembersInjector<LoginActivity> {
  private Binding<Session> session;
  private Binding<YsxySecondActivity> supertype;

  public LoginActivity$$InjectAdapter() {
    super("com.welvizo.feature.login.LoginActivity", "members/com.welvizo.feature.login.LoginActivity", false, LoginActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key is the plain class name with no qualifier, so any unqualified Session binding in the
    // graph satisfies it.
    session = (Binding<Session>) linker.requestBinding("com.welvizo.app.content.Session", LoginActivity.class, getClass().getClassLoader());
    supertype = (Binding<YsxySecondActivity>) linker.requestBinding("members/com.welvizo.feature.YsxySecondActivity", LoginActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(session);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LoginActivity get() {
    LoginActivity result = new LoginActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LoginActivity object) {
    object.session = session.get();
    // Superclass fields are filled after this class's own field; calling this before attach would
    // fail on the null bindings.
    supertype.injectMembers(object);
  }

}
