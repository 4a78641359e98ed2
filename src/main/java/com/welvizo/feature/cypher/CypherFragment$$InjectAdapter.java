/*
 * Dagger binding for CypherFragment. attach resolves the FlexibleHttpClient binding and the
 * BaseFragment members binding. get and injectMembers then use them to build a fragment and fill
 * its fields. attach must run before get or injectMembers, or both bindings are still null.
 */
package com.welvizo.feature.cypher;

import com.welvizo.app.BaseFragment;
import com.welvizo.network.FlexibleHttpClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code com.welvizo.feature.cypher.CypherFragment}
 */
public final class CypherFragment$$InjectAdapter extends Binding<CypherFragment>
        implements Provider<CypherFragment>, MembersInjector<CypherFragment> {
    private Binding<FlexibleHttpClient> mHttpApi;
    private Binding<BaseFragment> supertype;

    public CypherFragment$$InjectAdapter() {
        // The third argument is false, so every get call returns a new fragment rather than a
        // shared instance.
        super("com.welvizo.feature.cypher.CypherFragment",
                "members/com.welvizo.feature.cypher.CypherFragment", false,
                CypherFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        mHttpApi = (Binding<FlexibleHttpClient>) linker.requestBinding(
                "com.welvizo.network.FlexibleHttpClient", CypherFragment.class,
                getClass().getClassLoader());
        // BaseFragment's members binding is requested so the superclass's own injected fields are
        // filled as well.
        supertype = (Binding<BaseFragment>) linker.requestBinding(
                "members/com.welvizo.app.BaseFragment", CypherFragment.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
                                Set<Binding<?>> injectMembersBindings) {
        // Both bindings serve only member injection, because the constructor takes no arguments.
        injectMembersBindings.add(mHttpApi);
        injectMembersBindings.add(supertype);
    }

    @Override
    public CypherFragment get() {
        CypherFragment result = new CypherFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CypherFragment object) {
        object.mHttpApi = mHttpApi.get();
        // The fragment's own field is set first, then the superclass's fields are injected into
        // the same object.
        supertype.injectMembers(object);
    }

}
