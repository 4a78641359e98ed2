/*
 * Registers NetworkModule's six provider methods with Dagger 1's object graph under string keys
 * and wraps each one in a binding adapter. getBindings gives the graph one adapter per key. The
 * Linker then calls each adapter's attach to look up the keyed bindings it needs, and
 * getDependencies to report them for validation. get calls the matching module method with the
 * resolved values. Lookup is by exact string, so a key must match character for character between
 * where it is contributed and where it is requested. The dependencies chain from FailoverStrategy
 * to endpoint, to Retrofit client, to RestAdapter, to DispatchClient.
 */
package com.welvizo.network;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class NetworkModule$$ModuleAdapter extends ModuleAdapter<com.welvizo.network.NetworkModule> {
  /**
   * Empty arrays: the module declares no entry-point types, does no static injection and includes
   * no other modules.
   */
  private static final String[] INJECTS = {  };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public NetworkModule$$ModuleAdapter() {
    // The flags after INCLUDES follow the module annotation. Overrides is false. Complete is
    // false, so Gson, ExecutorService and the ForApp Context may be requested without being
    // contributed here. Library is true, so bindings left unused are not reported.
    super(com.welvizo.network.NetworkModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES,
          false, true);
  }

  /**
   * Relies on NetworkModule's no-argument constructor; every adapter below calls provider methods
   * on the instance made here.
   */
  @Override public com.welvizo.network.NetworkModule newModule() {
    return new com.welvizo.network.NetworkModule();
  }

  /**
   * Receives the module from newModule(), and each adapter keeps that one instance, so all six
   * provider methods run on the same object.
   */
  @Override
  public void getBindings(BindingsGroup map, com.welvizo.network.NetworkModule module) {
    map.contributeProvidesBinding("com.welvizo.network.dispath.DispatchClient", new ProvideDispatchClientProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.okhttp.OkHttpClient", new ProvideOkHttpClientProvidesAdapter(module));
    // A key with the "@...ForCn()/" prefix is qualified and only matches requests carrying the
    // same qualifier; an unqualified RestAdapter request would not find this binding.
    map.contributeProvidesBinding("@com.welvizo.app.Annotation.ForCn()/retrofit.RestAdapter", new ProvideRestAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("@com.welvizo.app.Annotation.ForCn()/com.welvizo.network.YsxyEndpoint", new ProvideEndpointProvidesAdapter(module));
    map.contributeProvidesBinding("@com.welvizo.app.Annotation.ForCn()/com.welvizo.network.YsxyRetrofitClient", new ProvideRetrofitClientProvidesAdapter(module));
    map.contributeProvidesBinding("com.welvizo.network.FailoverStrategy", new ProvideFailoverStrategyProvidesAdapter(module));
  }

  /**
   * A provides adapter factory for com.welvizo.network.dispath.DispatchClient.
   */
  public static final class ProvideDispatchClientProvidesAdapter extends ProvidesBinding<com.welvizo.network.dispath.DispatchClient> implements Provider<com.welvizo.network.dispath.DispatchClient> {
    private final com.welvizo.network.NetworkModule module;
    /**
     * These bindings stay null until attach runs, so calling get() before linking would throw a
     * NullPointerException.
     */
    private Binding<android.content.Context> context;
    private Binding<retrofit.RestAdapter> restAdapter;
    private Binding<com.welvizo.network.YsxyEndpoint> endpoint;

    public ProvideDispatchClientProvidesAdapter(com.welvizo.network.NetworkModule module) {
      // The arguments are the key, the singleton flag (true, matching @Singleton, so the graph
      // keeps the first result) and the module class and method name that identify where the
      // binding comes from.
      super("com.welvizo.network.dispath.DispatchClient", true, "com.welvizo.network.NetworkModule", "provideDispatchClient");
      this.module = module;
      // The library flag exempts this binding from being reported as unused.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Each request passes NetworkModule as the requester and this class's loader. The unchecked
      // cast depends on the key naming the same type as the field, here the ForApp-qualified
      // Context.
      context = (Binding<android.content.Context>) linker.requestBinding("@com.welvizo.app.Annotation.ForApp()/android.content.Context", com.welvizo.network.NetworkModule.class, getClass().getClassLoader());
      restAdapter = (Binding<retrofit.RestAdapter>) linker.requestBinding("@com.welvizo.app.Annotation.ForCn()/retrofit.RestAdapter", com.welvizo.network.NetworkModule.class, getClass().getClassLoader());
      endpoint = (Binding<com.welvizo.network.YsxyEndpoint>) linker.requestBinding("@com.welvizo.app.Annotation.ForCn()/com.welvizo.network.YsxyEndpoint", com.welvizo.network.NetworkModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting these three lets the graph link and validate them before this binding is used.
      getBindings.add(context);
      getBindings.add(restAdapter);
      getBindings.add(endpoint);
    }

    @Override
    public com.welvizo.network.dispath.DispatchClient get() {
      // Arguments follow provideDispatchClient's parameter order. Since the endpoint binding is a
      // singleton, the endpoint passed here is the same instance the RestAdapter was built with.
      return module.provideDispatchClient(context.get(), restAdapter.get(), endpoint.get());
    }
  }

  /**
   * A provides adapter factory for com.squareup.okhttp.OkHttpClient.
   */
  public static final class ProvideOkHttpClientProvidesAdapter extends ProvidesBinding<com.squareup.okhttp.OkHttpClient> implements Provider<com.squareup.okhttp.OkHttpClient> {
    private final com.welvizo.network.NetworkModule module;
    private Binding<android.content.Context> context;

    public ProvideOkHttpClientProvidesAdapter(com.welvizo.network.NetworkModule module) {
      super("com.squareup.okhttp.OkHttpClient", true, "com.welvizo.network.NetworkModule", "provideOkHttpClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The application Context is the only dependency; the module uses it for the cache
      // directory.
      context = (Binding<android.content.Context>) linker.requestBinding("@com.welvizo.app.Annotation.ForApp()/android.content.Context", com.welvizo.network.NetworkModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public com.squareup.okhttp.OkHttpClient get() {
      return module.provideOkHttpClient(context.get());
    }
  }

  /**
   * A provides adapter factory for @com.welvizo.app.Annotation.ForCn()/retrofit.RestAdapter.
   */
  public static final class ProvideRestAdapterProvidesAdapter extends ProvidesBinding<retrofit.RestAdapter> implements Provider<retrofit.RestAdapter> {
    private final com.welvizo.network.NetworkModule module;
    private Binding<com.welvizo.network.YsxyRetrofitClient> retrofitClient;
    private Binding<com.google.gson.Gson> gson;
    private Binding<com.welvizo.network.YsxyEndpoint> endpoint;
    private Binding<java.util.concurrent.ExecutorService> executorService;

    public ProvideRestAdapterProvidesAdapter(com.welvizo.network.NetworkModule module) {
      super("@com.welvizo.app.Annotation.ForCn()/retrofit.RestAdapter", true, "com.welvizo.network.NetworkModule", "provideRestAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Gson and ExecutorService are requested unqualified while the client and endpoint carry
      // ForCn. Neither of the first two is contributed by getBindings in this adapter, which the
      // incomplete module flag allows.
      retrofitClient = (Binding<com.welvizo.network.YsxyRetrofitClient>) linker.requestBinding("@com.welvizo.app.Annotation.ForCn()/com.welvizo.network.YsxyRetrofitClient", com.welvizo.network.NetworkModule.class, getClass().getClassLoader());
      gson = (Binding<com.google.gson.Gson>) linker.requestBinding("com.google.gson.Gson", com.welvizo.network.NetworkModule.class, getClass().getClassLoader());
      endpoint = (Binding<com.welvizo.network.YsxyEndpoint>) linker.requestBinding("@com.welvizo.app.Annotation.ForCn()/com.welvizo.network.YsxyEndpoint", com.welvizo.network.NetworkModule.class, getClass().getClassLoader());
      executorService = (Binding<java.util.concurrent.ExecutorService>) linker.requestBinding("java.util.concurrent.ExecutorService", com.welvizo.network.NetworkModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(retrofitClient);
      getBindings.add(gson);
      getBindings.add(endpoint);
      getBindings.add(executorService);
    }

    @Override
    public retrofit.RestAdapter get() {
      // Order must match provideRestAdapter's parameters: client, Gson, endpoint, executor.
      return module.provideRestAdapter(retrofitClient.get(), gson.get(), endpoint.get(), executorService.get());
    }
  }

  /**
   * A provides adapter factory for @com.welvizo.app.Annotation.ForCn()/com.welvizo.network.YsxyEndpoint.
   */
  public static final class ProvideEndpointProvidesAdapter extends ProvidesBinding<com.welvizo.network.YsxyEndpoint> implements Provider<com.welvizo.network.YsxyEndpoint> {
    private final com.welvizo.network.NetworkModule module;
    private Binding<com.welvizo.network.FailoverStrategy> failoverStrategy;

    public ProvideEndpointProvidesAdapter(com.welvizo.network.NetworkModule module) {
      super("@com.welvizo.app.Annotation.ForCn()/com.welvizo.network.YsxyEndpoint", true, "com.welvizo.network.NetworkModule", "provideEndpoint");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the unqualified FailoverStrategy key, so the endpoint's URL comes from that
      // singleton strategy.
      failoverStrategy = (Binding<com.welvizo.network.FailoverStrategy>) linker.requestBinding("com.welvizo.network.FailoverStrategy", com.welvizo.network.NetworkModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(failoverStrategy);
    }

    @Override
    public com.welvizo.network.YsxyEndpoint get() {
      return module.provideEndpoint(failoverStrategy.get());
    }
  }

  /**
   * A provides adapter factory for @com.welvizo.app.Annotation.ForCn()/com.welvizo.network.YsxyRetrofitClient.
   */
  public static final class ProvideRetrofitClientProvidesAdapter extends ProvidesBinding<com.welvizo.network.YsxyRetrofitClient> implements Provider<com.welvizo.network.YsxyRetrofitClient> {
    private final com.welvizo.network.NetworkModule module;
    private Binding<com.squareup.okhttp.OkHttpClient> client;
    private Binding<com.welvizo.network.YsxyEndpoint> endpoint;

    public ProvideRetrofitClientProvidesAdapter(com.welvizo.network.NetworkModule module) {
      super("@com.welvizo.app.Annotation.ForCn()/com.welvizo.network.YsxyRetrofitClient", true, "com.welvizo.network.NetworkModule", "provideRetrofitClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // OkHttpClient is requested without a qualifier, matching how it is contributed in
      // getBindings.
      client = (Binding<com.squareup.okhttp.OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", com.welvizo.network.NetworkModule.class, getClass().getClassLoader());
      endpoint = (Binding<com.welvizo.network.YsxyEndpoint>) linker.requestBinding("@com.welvizo.app.Annotation.ForCn()/com.welvizo.network.YsxyEndpoint", com.welvizo.network.NetworkModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(client);
      getBindings.add(endpoint);
    }

    @Override
    public com.welvizo.network.YsxyRetrofitClient get() {
      return module.provideRetrofitClient(client.get(), endpoint.get());
    }
  }

  /**
   * A provides adapter factory for com.welvizo.network.FailoverStrategy.
   */
  public static final class ProvideFailoverStrategyProvidesAdapter extends ProvidesBinding<com.welvizo.network.FailoverStrategy> implements Provider<com.welvizo.network.FailoverStrategy> {
    private final com.welvizo.network.NetworkModule module;

    public ProvideFailoverStrategyProvidesAdapter(com.welvizo.network.NetworkModule module) {
      super("com.welvizo.network.FailoverStrategy", true, "com.welvizo.network.NetworkModule", "provideFailoverStrategy");
      this.module = module;
      setLibrary(true);
    }

    /**
     * There is no attach or getDependencies override because provideFailoverStrategy takes no
     * arguments; this binding has no dependencies and starts the chain.
     */
    @Override
    public com.welvizo.network.FailoverStrategy get() {
      return module.provideFailoverStrategy();
    }
  }
}
