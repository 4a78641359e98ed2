/*
 * Lets Dagger build a RecordVoiceFragment and fill its injected fields. attach looks up the
 * bindings for the Bus, the Session and BaseFragment's members, and getDependencies reports them.
 * injectMembers then copies their values into the fragment and hands it to the base class's
 * injector. attach must run before get or injectMembers, because the binding fields stay null
 * until then.
 */
package com.welvizo.feature.importantrecord;

import com.squareup.otto.Bus;
import com.welvizo.app.BaseFragment;
import com.welvizo.app.content.Session;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RecordVoiceFragment$$InjectAdapter extends Binding<RecordVoiceFragment> implements Provider<RecordVoiceFragment>, MembersInjector<RecordVoiceFragment> {
    private Binding<Bus> mBus;
    private Binding<Session> mSession;
    private Binding<BaseFragment> supertype;

    public RecordVoiceFragment$$InjectAdapter() {
        super("com.welvizo.feature.importantrecord.RecordVoiceFragment", "members/com.welvizo.feature.importantrecord.RecordVoiceFragment", false, RecordVoiceFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        mBus = (Binding<Bus>)linker.requestBinding("com.squareup.otto.Bus", RecordVoiceFragment.class, getClass().getClassLoader());
        mSession = (Binding<Session>)linker.requestBinding("com.welvizo.app.content.Session", RecordVoiceFragment.class, getClass().getClassLoader());
        // The "members/" key names BaseFragment's members. This binding injects the superclass
        // fields rather than providing an instance.
        supertype = (Binding<BaseFragment>)linker.requestBinding("members/com.welvizo.app.BaseFragment", RecordVoiceFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mBus);
        injectMembersBindings.add(mSession);
        injectMembersBindings.add(supertype);
    }

    @Override
    public RecordVoiceFragment get() {
        RecordVoiceFragment result = new RecordVoiceFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(RecordVoiceFragment object) {
        object.mBus = mBus.get();
        object.mSession = mSession.get();
        // Fills BaseFragment's own injected fields on the same object once this class's two fields
        // are set.
        supertype.injectMembers(object);
    }
}
