/*
 * Lets the dagger graph create and fill a ContactAddFragment. attach resolves bindings for the
 * ForActivity Context, the HttpApi, the Otto bus and BaseFragment's members, and getDependencies
 * reports all of them as member-injection needs. get builds a fresh fragment and hands it to
 * injectMembers. attach must run first, because the binding fields stay null until then.
 */
package com.welvizo.feature.contacts;

import android.content.Context;

import com.squareup.otto.Bus;
import com.welvizo.app.BaseFragment;
import com.welvizo.network.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * provides Dagger a means to inject {@link ContactAddFragment}.
 */
public final class ContactAddFragment$$InjectAdapter extends Binding<ContactAddFragment>
    implements Provider<ContactAddFragment>, MembersInjector<ContactAddFragment> {
  /**
   * The fragment's view fields and mDataBase have no bindings here; ButterKnife and onCreate fill
   * those.
   */
  private Binding<Context> mContext;
  private Binding<HttpApi> httpClient;
  private Binding<Bus> mBus;
  private Binding<BaseFragment> supertype;

  public ContactAddFragment$$InjectAdapter() {
    // NOT_SINGLETON means each get call returns a new instance.
    super("com.welvizo.feature.contacts.ContactAddFragment", "members/com.welvizo.feature.contacts.ContactAddFragment", NOT_SINGLETON, ContactAddFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mContext = (Binding<Context>) linker.requestBinding("@com.welvizo.app.Annotation.ForActivity()/android.content.Context", ContactAddFragment.class, getClass().getClassLoader());
    httpClient = (Binding<HttpApi>) linker.requestBinding("com.welvizo.network.HttpApi", ContactAddFragment.class, getClass().getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ContactAddFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.welvizo.app.BaseFragment", ContactAddFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(httpClient);
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(supertype);
  }

  @Override public ContactAddFragment get() {
    ContactAddFragment result = new ContactAddFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Copies each binding's value into the package-visible field of the same name, then lets the
   * BaseFragment binding set the inherited fields.
   */
  @Override public void injectMembers(ContactAddFragment object) {
    object.mContext = mContext.get();
    object.httpClient = httpClient.get();
    object.mBus = mBus.get();
    supertype.injectMembers(object);
  }

}
