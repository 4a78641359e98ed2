package com.welvizo.app;

import android.content.Context;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.welvizo.network.NetworkModule;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Adapter mirroring ApplicationModule's annotations; keys, flags and method names here must stay
 * in step with the module, or lookups fail when the graph is built.
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  private static final Class<?>[] INCLUDES = new Class<?>[] {
      NetworkModule.class,
  };

  /**
   * The "members/" prefix marks these classes as field-injected, not constructed by the graph.
   */
  private static final String[] INJECTS = new String[] {
      "members/com.welvizo.app.BaseApplication",
      "members/com.welvizo.feature.main.MainViewHolder",
      "members/com.welvizo.feature.contacts.ContactViewHolder",
      "members/com.welvizo.feature.importantrecord.ImagesViewHolder",
      "members/com.welvizo.feature.important.MyImportantViewHolder",
      "members/com.welvizo.feature.important.ImagesInfoViewHolder",
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  public ApplicationModule$$ModuleAdapter() {
    // The three booleans are overrides, complete and library, matching the @Module attributes.
    super(ApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, ApplicationModule module) {
    map.contributeProvidesBinding("com.squareup.otto.Bus", new ProvideBusProvidesAdapter(module));
    // Qualified keys take the form "@Annotation()/type", so the ForApp Context is found only under
    // this exact string.
    map.contributeProvidesBinding("@com.welvizo.app.Annotation.ForApp()/android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("java.util.concurrent.ExecutorService", new ProvideExecutorServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.picasso.Picasso", new ProvidePicassoProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
  }

  public static final class ProvideBusProvidesAdapter extends ProvidesBinding<Bus> implements Provider<Bus> {
    private final ApplicationModule module;

    public ProvideBusProvidesAdapter(ApplicationModule module) {
      // true makes the binding a singleton, matching @Singleton, so provideBus runs once per
      // graph.
      super("com.squareup.otto.Bus", true, "com.welvizo.app.ApplicationModule", "provideBus");
      this.module = module;
      // Library bindings are not reported when nothing injects them.
      setLibrary(true);
    }

    @Override public Bus get() {
      return module.provideBus();
    }
  }

  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final ApplicationModule module;

    public ProvideContextProvidesAdapter(ApplicationModule module) {
      super("@com.welvizo.app.Annotation.ForApp()/android.content.Context", true, "com.welvizo.app.ApplicationModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }

  public static final class ProvideExecutorServiceProvidesAdapter extends ProvidesBinding<ExecutorService> implements Provider<ExecutorService> {
    private final ApplicationModule module;

    public ProvideExecutorServiceProvidesAdapter(ApplicationModule module) {
      super("java.util.concurrent.ExecutorService", true, "com.welvizo.app.ApplicationModule", "provideExecutorService");
      this.module = module;
      setLibrary(true);
    }

    @Override public ExecutorService get() {
      return module.provideExecutorService();
    }
  }

  public static final class ProvidePicassoProvidesAdapter extends ProvidesBinding<Picasso> implements Provider<Picasso> {
    private final ApplicationModule module;
    private Binding<OkHttpClient> okHttpClient;

    public ProvidePicassoProvidesAdapter(ApplicationModule module) {
      super("com.squareup.picasso.Picasso", true, "com.welvizo.app.ApplicationModule", "providePicasso");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Resolved only when the graph links; get() must not run before attach().
      okHttpClient = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      // Declaring the dependency lets the linker check that an OkHttpClient binding exists.
      get.add(okHttpClient);
    }

    @Override public Picasso get() {
      return module.providePicasso(okHttpClient.get());
    }
  }

  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson> implements Provider<Gson> {
    private final ApplicationModule module;
    private Binding<Class> responseClass;

    public ProvideGsonProvidesAdapter(ApplicationModule module) {
      super("com.google.gson.Gson", true, "com.welvizo.app.ApplicationModule", "provideGson");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Some included module must bind @Named("BaseResponse") Class, or linking fails under this
      // key.
      responseClass = (Binding<Class>) linker.requestBinding("@javax.inject.Named(value=BaseResponse)/java.lang.Class", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(responseClass);
    }

    @Override public Gson get() {
      return module.provideGson(responseClass.get());
    }
  }
}
