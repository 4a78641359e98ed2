/*
 * Exposes YsxyActivityModule to Dagger's runtime graph. The constructor declares which classes the
 * module may inject. getBindings registers one provider per @Provides method under its string key,
 * and each provider keeps the module instance and calls the matching method on every get. These
 * keys must match those requested by injection adapters, such as the qualified Context key asked
 * for by SignInThirdFragment's adapter.
 */
package com.welvizo.module;

import android.app.ActionBar;
import android.content.Context;
import android.view.LayoutInflater;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class YsxyActivityModule$$ModuleAdapter extends ModuleAdapter<YsxyActivityModule> {
  /**
   * Members keys for every class listed in the module's injects attribute, in the same order; the
   * graph treats these as entry points it can inject.
   */
  private static final String[] INJECTS = { "members/com.welvizo.feature.important.MyTaskInfoFragment", "members/com.welvizo.feature.important.MyImportantFragment", "members/com.welvizo.feature.setting.SettingFragment", "members/com.welvizo.feature.about.About1Fragment", "members/com.welvizo.feature.login.LoginFragment", "members/com.welvizo.feature.main.MainFragment", "members/com.welvizo.feature.importantrecord.ImportantRecordFragment", "members/com.welvizo.feature.importantrecord.RecordTextFragment", "members/com.welvizo.feature.importantrecord.RecordImageFragment", "members/com.welvizo.feature.importantrecord.RecordVoiceFragment", "members/com.welvizo.feature.signin.SignInFirstFragment", "members/com.welvizo.feature.signin.SignInSecondFragment", "members/com.welvizo.feature.contacts.ContactAddFragment", "members/com.welvizo.feature.signin.SignInThirdFragment", "members/com.welvizo.feature.contacts.ContactFragment", "members/com.welvizo.feature.profile.ProfileFragment", "members/com.welvizo.feature.about.AboutFragment", "members/com.welvizo.ui.ReviewRecordFragment", "members/com.welvizo.ui.MessageDialogFragment", "members/com.welvizo.feature.password.ForgetPassFragment", "members/com.welvizo.feature.password.ModifyPassFragment", "members/com.welvizo.feature.contacts.ContactInfoFragment", "members/com.welvizo.feature.alarm.AlarmFragment", "members/com.welvizo.feature.cypher.CypherFragment", "members/com.welvizo.feature.contacts.ContactImportFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public YsxyActivityModule$$ModuleAdapter() {
    // The flags say the module overrides nothing, is complete, and is a library, so bindings here
    // that nothing consumes are not reported as errors.
    super(YsxyActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true /*complete*/, true /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, YsxyActivityModule module) {
    map.contributeProvidesBinding("android.app.ActionBar", new ProvideActionBarProvidesAdapter(module));
    map.contributeProvidesBinding("@com.welvizo.app.Annotation.ForActivity()/android.content.Context", new ProvideActivityContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.view.LayoutInflater", new ProvideLayoutInflaterProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see YsxyActivityModule#provideActionBar()
   * @see android.app.ActionBar
   */
  public static final class ProvideActionBarProvidesAdapter extends ProvidesBinding<ActionBar>
      implements Provider<ActionBar> {
    private final YsxyActivityModule module;

    public ProvideActionBarProvidesAdapter(YsxyActivityModule module) {
      // True marks the binding singleton, following the @Singleton on provideActionBar; the last
      // two strings name the providing class and method.
      super("android.app.ActionBar", true, "com.welvizo.module.YsxyActivityModule", "provideActionBar");
      this.module = module;
      // Library status keeps the graph from flagging this binding if nothing consumes it.
      setLibrary(true);
    }

    @Override public ActionBar get() {
      // Calls the module on every invocation; any single-instance caching implied by the singleton
      // flag is left to the graph, not done here.
      return module.provideActionBar();
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see YsxyActivityModule#provideActivityContext()
   * @see android.content.Context
   */
  public static final class ProvideActivityContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final YsxyActivityModule module;

    public ProvideActivityContextProvidesAdapter(YsxyActivityModule module) {
      // The same qualified key that SignInThirdFragment's adapter requests for its mContext field.
      super("@com.welvizo.app.Annotation.ForActivity()/android.content.Context", true, "com.welvizo.module.YsxyActivityModule", "provideActivityContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideActivityContext();
    }
  }

  /**
   * A {@code @Provides} method's binding.
   *
   * @see YsxyActivityModule#provideLayoutInflater()
   * @see android.view.LayoutInflater
   */
  public static final class ProvideLayoutInflaterProvidesAdapter extends ProvidesBinding<LayoutInflater>
      implements Provider<LayoutInflater> {
    private final YsxyActivityModule module;

    public ProvideLayoutInflaterProvidesAdapter(YsxyActivityModule module) {
      super("android.view.LayoutInflater", true, "com.welvizo.module.YsxyActivityModule", "provideLayoutInflater");
      this.module = module;
      setLibrary(true);
    }

    @Override public LayoutInflater get() {
      // Each call builds an inflater from the module's activity through provideLayoutInflater.
      return module.provideLayoutInflater();
    }
  }
}
