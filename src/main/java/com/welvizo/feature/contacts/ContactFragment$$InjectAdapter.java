/*
 * Supplies ContactFragment instances and fills their injected fields for the dependency graph.
 * attach() must run first: it looks up bindings for the activity-qualified Context, the Bus and
 * the Session, plus BaseFragment's members binding. get() builds a fragment with the no-argument
 * constructor and passes it to injectMembers(), which sets the three fields and then lets the
 * supertype binding fill BaseFragment's own fields.
 */
package com.welvizo.feature.contacts;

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
 * A binding for {@link ContactFragment}'s constructor and injected fields.
 */
public final class ContactFragment$$InjectAdapter extends Binding<ContactFragment> implements Provider<ContactFragment>, MembersInjector<ContactFragment> {
  private Binding<Context> mContext;
  private Binding<Bus> mBus;
  private Binding<Session> mSession;
  private Binding<BaseFragment> supertype;

  public ContactFragment$$InjectAdapter() {
    // The provide key and the members key both name the fragment, and false marks the binding as
    // not a singleton, so each get() returns a new fragment.
    super("com.welvizo.feature.contacts.ContactFragment", "members/com.welvizo.feature.contacts.ContactFragment", false, ContactFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key carries the ForActivity qualifier, so an unqualified Context binding would not
    // satisfy it.
    mContext = (Binding<Context>) linker.requestBinding("@com.welvizo.app.Annotation.ForActivity()/android.content.Context", ContactFragment.class, getClass().getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ContactFragment.class, getClass().getClassLoader());
    mSession = (Binding<Session>) linker.requestBinding("com.welvizo.app.content.Session", ContactFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.welvizo.app.BaseFragment", ContactFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes to the members set and none to the get set, because the constructor
    // takes no arguments.
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(mSession);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ContactFragment get() {
    ContactFragment result = new ContactFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ContactFragment object) {
    object.mContext = mContext.get();
    object.mBus = mBus.get();
    object.mSession = mSession.get();
    supertype.injectMembers(object);
  }

}
