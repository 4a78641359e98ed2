/*
 * Registers the five provider methods of YsxyApplicationModule with a Dagger 1 object graph and
 * adapts each one to a Provider. getBindings adds one binding per key. For adapters whose method
 * takes parameters, the linker then calls attach, which looks up the parameter bindings by key.
 * getDependencies reports those bindings, and get reads them when a value is requested. Every
 * adapter calls into the single module instance handed to getBindings.
 */
package com.welvizo.module;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.welvizo.app.content.Session;
import com.welvizo.network.FlexibleHttpClient;
import com.welvizo.network.HttpApi;
import com.welvizo.network.YsxyEndpoint;
import com.welvizo.network.dispath.DispatchClient;
import com.welvizo.widght.LockPatternUtils;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for YsxyApplicationModule.
 */
public final class YsxyApplicationModule$$ModuleAdapter extends ModuleAdapter<YsxyApplicationModule> {
  /**
   * Members-injection keys, each the prefix "members/" plus a class name, for the same classes and
   * in the same order as the injects attribute on the module; they let the graph check and serve
   * inject calls for those classes.
   */
  private static final String[] INJECTS = { "members/com.welvizo.feature.YsxyApplication", "members/com.welvizo.feature.important.MyImportantActivity", "members/com.welvizo.feature.about.AboutActivity", "members/com.welvizo.feature.about.AboutMeActivity", "members/com.welvizo.feature.setting.SettingActivity", "members/com.welvizo.feature.login.LoginActivity", "members/com.welvizo.feature.signin.SignInActivity", "members/com.welvizo.feature.main.MainActivity", "members/com.welvizo.feature.importantrecord.ImportantRecordActivity", "members/com.welvizo.feature.contacts.ContactActivity", "members/com.welvizo.feature.profile.ProfileActivity", "members/com.welvizo.feature.statement.StatementActivity", "members/com.welvizo.feature.password.PassMangerActivity", "members/com.welvizo.feature.AlarmReceiver", "members/com.welvizo.service.SyncService", "members/com.welvizo.feature.launch.LaunchActivity", "members/com.welvizo.feature.lock.LockActivity", "members/com.welvizo.feature.lock.SetLockActivity", "members/com.welvizo.feature.cypher.CypherActivity", };
  private static final  Class<?>[] STATIC_INJECTIONS = { };
  private static final  Class<?>[] INCLUDES = {  };

  public YsxyApplicationModule$$ModuleAdapter() {
    // The arguments follow Dagger 1's ModuleAdapter constructor: overrides is false, and complete
    // and library are true. The library flag matches library = true on the module, so bindings
    // here that nothing uses are not reported.
    super(YsxyApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * A key is the type name, preceded by the qualifier annotation and a slash when there is one, as
   * with the Named BaseResponse Class. A consumer must request exactly this string, so renaming a
   * type or qualifier changes the key.
   */
  @Override public void getBindings(BindingsGroup map, YsxyApplicationModule module) {
    map.contributeProvidesBinding("@javax.inject.Named(value=BaseResponse)/java.lang.Class", new ProvideResponseClassProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvizo.network.HttpApi", new ProvideHttpApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvizo.network.FlexibleHttpClient", new ProvideFlexibleHttpClientProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvizo.app.content.Session", new ProvideSessionProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvizo.widght.LockPatternUtils", new ProvideLockPatternUtilsProvidesAdapter(module));
  }

  /**
   * A {@code @Provides}-annotated method.
   */
  public static final class ProvideLockPatternUtilsProvidesAdapter extends ProvidesBinding<LockPatternUtils>
      implements Provider<LockPatternUtils> {
    private final YsxyApplicationModule module;

    public ProvideLockPatternUtilsProvidesAdapter(YsxyApplicationModule module) {
      // The arguments are the key, a singleton flag matching @Singleton on
      // provideLockPatternUtils, and the declaring class and method name. setLibrary(true) keeps
      // this binding from being flagged as unused.
      super("com.welvizo.widght.LockPatternUtils", true, "com.welvizo.module.YsxyApplicationModule", "provideLockPatternUtils");
      this.module = module;
      setLibrary(true);
    }

    @Override public LockPatternUtils get() {
      return module.provideLockPatternUtils();
    }
  }

  /**
   * A {@code @Provides}-annotated method.
   */
  public static final class ProvideSessionProvidesAdapter extends ProvidesBinding<Session>
      implements Provider<Session> {
    private final YsxyApplicationModule module;

    public ProvideSessionProvidesAdapter(YsxyApplicationModule module) {
      // Session is requested by both network adapters below, and this singleton flag makes them
      // share one instance within the graph.
      super("com.welvizo.app.content.Session", true, "com.welvizo.module.YsxyApplicationModule", "provideSession");
      this.module = module;
      setLibrary(true);
    }

    @Override public Session get() {
      return module.provideSession();
    }
  }

  /**
   * A {@code @Provides}-annotated method.
   */
  public static final class ProvideFlexibleHttpClientProvidesAdapter extends ProvidesBinding<FlexibleHttpClient>
      implements Provider<FlexibleHttpClient> {
    private final YsxyApplicationModule module;
    /**
     * The dependency bindings stay null until attach runs, so a get before linking would throw
     * NullPointerException.
     */
    private Binding<Bus> bus;
    private Binding<Session> session;
    private Binding<OkHttpClient> client;
    private Binding<YsxyEndpoint> endpoint;

    public ProvideFlexibleHttpClientProvidesAdapter(YsxyApplicationModule module) {
      super("com.welvizo.network.FlexibleHttpClient", true, "com.welvizo.module.YsxyApplicationModule", "provideFlexibleHttpClient");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", YsxyApplicationModule.class, getClass().getClassLoader());
      session = (Binding<Session>) linker.requestBinding("com.welvizo.app.content.Session", YsxyApplicationModule.class, getClass().getClassLoader());
      client = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", YsxyApplicationModule.class, getClass().getClassLoader());
      endpoint = (Binding<YsxyEndpoint>) linker.requestBinding("@com.welvizo.app.Annotation.ForCn()/com.welvizo.network.YsxyEndpoint", YsxyApplicationModule.class, getClass().getClassLoader());
    }

    /**
     * Reports all four parameters as get-time dependencies so the graph can link and check them;
     * there is no member injection, so injectMembersBindings is left untouched.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(bus);
      getBindings.add(session);
      getBindings.add(client);
      getBindings.add(endpoint);
    }

    @Override public FlexibleHttpClient get() {
      // The argument order must match provideFlexibleHttpClient(bus, session, okHttpClient,
      // ysxyEndpoint).
      return module.provideFlexibleHttpClient(bus.get(), session.get(), client.get(), endpoint.get());
    }
  }

  /**
   * A {@code @Provides}-annotated method.
   */
  public static final class ProvideHttpApiProvidesAdapter extends ProvidesBinding<HttpApi>
      implements Provider<HttpApi> {
    private final YsxyApplicationModule module;
    private Binding<Bus> bus;
    private Binding<Gson> gson;
    private Binding<Session> session;
    private Binding<DispatchClient> dispatchClient;

    public ProvideHttpApiProvidesAdapter(YsxyApplicationModule module) {
      super("com.welvizo.network.HttpApi", true, "com.welvizo.module.YsxyApplicationModule", "provideHttpApi");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Performs the same lookup for the four parameters of provideHttpApi, none of which is
     * qualified.
     */
    @Override public void attach(Linker linker) {
      bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", YsxyApplicationModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", YsxyApplicationModule.class, getClass().getClassLoader());
      session = (Binding<Session>) linker.requestBinding("com.welvizo.app.content.Session", YsxyApplicationModule.class, getClass().getClassLoader());
      dispatchClient = (Binding<DispatchClient>) linker.requestBinding("com.welvizo.network.dispath.DispatchClient", YsxyApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(bus);
      getBindings.add(gson);
      getBindings.add(session);
      getBindings.add(dispatchClient);
    }

    @Override public HttpApi get() {
      // The order follows provideHttpApi(bus, gson, session, dispatchClient); the module adds its
      // stored application when it builds the HttpApi.
      return module.provideHttpApi(bus.get(), gson.get(), session.get(), dispatchClient.get());
    }
  }

  /**
   * A {@code @Provides}-annotated method.
   */
  public static final class ProvideResponseClassProvidesAdapter extends ProvidesBinding<Class>
      implements Provider<Class> {
    private final YsxyApplicationModule module;

    public ProvideResponseClassProvidesAdapter(YsxyApplicationModule module) {
      // The singleton flag is false here, matching the absence of @Singleton on
      // provideResponseClass, so the module method runs on each request; it returns
      // BaseResponse.class every time, so callers still get the same value.
      super("@javax.inject.Named(value=BaseResponse)/java.lang.Class", false, "com.welvizo.module.YsxyApplicationModule", "provideResponseClass");
      this.module = module;
      setLibrary(true);
    }

    @Override public Class get() {
      return module.provideResponseClass();
    }
  }
}
