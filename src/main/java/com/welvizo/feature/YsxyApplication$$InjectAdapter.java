/*
 * Dagger 1 binding that builds and injects YsxyApplication. attach asks the linker for the
 * bindings of Bus, ExecutorService and the members of BaseApplication, and getDependencies reports
 * all three as members-injection dependencies. get creates an instance and calls injectMembers,
 * which fills the two fields and then lets the supertype binding inject the inherited members. The
 * three binding fields are null until attach runs, so attach must come before get or
 * injectMembers.
 */
package com.welvizo.feature;

import com.squareup.otto.Bus;
import com.welvizo.app.BaseApplication;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class YsxyApplication$$InjectAdapter extends Binding<YsxyApplication>
        implements Provider<YsxyApplication>, MembersInjector<YsxyApplication> {

    private Binding<Bus> mBus;
    private Binding<ExecutorService> mExecutorService;
    private Binding<BaseApplication> supertype;

    public YsxyApplication$$InjectAdapter() {
        // The provide key is the class name and the members key carries the "members/" prefix.
        // false marks the binding as not a singleton, so each get() builds a new instance.
        super("com.welvizo.feature.YsxyApplication", "members/com.welvizo.feature.YsxyApplication",
                false, YsxyApplication.class);
    }

    @Override
    public void attach(Linker linker) {
        mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus",
                YsxyApplication.class, getClass().getClassLoader());
        mExecutorService = (Binding<ExecutorService>) linker.requestBinding(
                "java.util.concurrent.ExecutorService",
                YsxyApplication.class, getClass().getClassLoader());
        // Requests only the members injection of BaseApplication; the trailing flags don't require
        // it to have injectable members and mark the request as a library one.
        supertype = (Binding<BaseApplication>) linker.requestBinding(
                "members/com.welvizo.app.BaseApplication",
                YsxyApplication.class, getClass().getClassLoader(),
                false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mBus);
        injectMembersBindings.add(mExecutorService);
        injectMembersBindings.add(supertype);
    }

    @Override
    public YsxyApplication get() {
        YsxyApplication result = new YsxyApplication();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(YsxyApplication object) {
        // These assignments reach YsxyApplication's package-private @Inject fields, which works
        // because the adapter is in the same package.
        object.mBus = mBus.get();
        object.mExecutorService = mExecutorService.get();
        // The supertype binding runs after this class's own fields are set, and it fills the
        // fields declared in BaseApplication.
        supertype.injectMembers(object);
    }

}
