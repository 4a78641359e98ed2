package com.welvizo.feature.signin;

import android.content.Context;

import com.squareup.otto.Bus;
import com.welvizo.app.BaseFragment;
import com.welvizo.app.content.Session;
import com.welvizo.network.FlexibleHttpClient;
import com.welvizo.network.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding is a collection of all of the dependencies of a given class.
 *
 * You will never need to use the methods of Binding directly, however the
 * Binding class does implement {@code Provider} and {@code
 * MembersInjector} in case you need to manually perform injection on a
 * type. These interfaces should be preferred over using Binding directly.
 */
public final class SignInSecondFragment$$InjectAdapter extends Binding<SignInSecondFragment> implements Provider<SignInSecondFragment>, MembersInjector<SignInSecondFragment> {
    private Binding<Context> mContext;
    private Binding<HttpApi> mHttpApi;
    private Binding<Bus> mBus;
    private Binding<Session> mSession;
    private Binding<FlexibleHttpClient> httpClient;
    private Binding<BaseFragment> supertype;

    public SignInSecondFragment$$InjectAdapter() {
        super("com.welvizo.feature.signin.SignInSecondFragment", "members/com.welvizo.feature.signin.SignInSecondFragment", false, com.welvizo.feature.signin.SignInSecondFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        mContext = (Binding<Context>) linker.requestBinding("@com.welvizo.app.Annotation.ForActivity()/android.content.Context", com.welvizo.feature.signin.SignInSecondFragment.class, getClass().getClassLoader());
        mHttpApi = (Binding<HttpApi>) linker.requestBinding("com.welvizo.network.HttpApi", com.welvizo.feature.signin.SignInSecondFragment.class, getClass().getClassLoader());
        mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", com.welvizo.feature.signin.SignInSecondFragment.class, getClass().getClassLoader());
        mSession = (Binding<Session>) linker.requestBinding("com.welvizo.app.content.Session", com.welvizo.feature.signin.SignInSecondFragment.class, getClass().getClassLoader());
        httpClient = (Binding<FlexibleHttpClient>) linker.requestBinding("com.welvizo.network.FlexibleHttpClient", com.welvizo.feature.signin.SignInSecondFragment.class, getClass().getClassLoader());
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.welvizo.app.BaseFragment", com.welvizo.feature.signin.SignInSecondFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally get dependencies of a given type.
     * @param getBindings Set of dependencies needed to construct the instance.
     * @param injectMembersBindings Set of dependencies gathered from {@code @Inject} members.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mContext);
        injectMembersBindings.add(mHttpApi);
        injectMembersBindings.add(mBus);
        injectMembersBindings.add(mSession);
        injectMembersBindings.add(httpClient);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a fully-initialized instance of {@code com.welvizo.feature.signin.SignInSecondFragment}.
     * Dependent fields are initialized before return.
     */
    @Override
    public com.welvizo.feature.signin.SignInSecondFragment get() {
        com.welvizo.feature.signin.SignInSecondFragment result = new com.welvizo.feature.signin.SignInSecondFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects dependencies on the fields of {@code object}.
     * @param object An object with {@code @Inject} dependent fields.
     */
    @Override
    public void injectMembers(com.welvizo.feature.signin.SignInSecondFragment object) {
        object.mContext = mContext.get();
        object.mHttpApi = mHttpApi.get();
        object.mBus = mBus.get();
        object.mSession = mSession.get();
        object.httpClient = httpClient.get();
        supertype.injectMembers(object);
    }

}
