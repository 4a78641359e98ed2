/*
 * Supplies the network, session and lock-pattern objects for the graph this module is added to,
 * building each one from the application passed to the constructor. HttpApi and FlexibleHttpClient
 * both take a Session parameter, and because provideSession is a singleton they receive the same
 * instance. The remaining parameters are not provided here, so they are resolved elsewhere in the
 * graph.
 */
package com.welvizo.module;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.welvizo.app.Annotation.ForCn;
import com.welvizo.app.ApplicationModule;
import com.welvizo.app.content.Session;
import com.welvizo.feature.AlarmReceiver;
import com.welvizo.feature.YsxyApplication;
import com.welvizo.feature.about.AboutActivity;
import com.welvizo.feature.about.AboutMeActivity;
import com.welvizo.feature.contacts.ContactActivity;
import com.welvizo.feature.cypher.CypherActivity;
import com.welvizo.feature.important.MyImportantActivity;
import com.welvizo.feature.importantrecord.ImportantRecordActivity;
import com.welvizo.feature.launch.LaunchActivity;
import com.welvizo.feature.lock.LockActivity;
import com.welvizo.feature.lock.SetLockActivity;
import com.welvizo.feature.login.LoginActivity;
import com.welvizo.feature.main.MainActivity;
import com.welvizo.feature.password.PassMangerActivity;
import com.welvizo.feature.profile.ProfileActivity;
import com.welvizo.feature.setting.SettingActivity;
import com.welvizo.feature.signin.SignInActivity;
import com.welvizo.feature.statement.StatementActivity;
import com.welvizo.network.FlexibleHttpClient;
import com.welvizo.network.HttpApi;
import com.welvizo.network.YsxyEndpoint;
import com.welvizo.network.dispath.DispatchClient;
import com.welvizo.network.response.BaseResponse;
import com.welvizo.service.SyncService;
import com.welvizo.widght.LockPatternUtils;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * injects names the classes that may be member-injected through this graph. addsTo makes the graph
 * an extension of the ApplicationModule graph, and library = true stops unused bindings from being
 * reported.
 */
@dagger.Module(
        injects = {
                YsxyApplication.class,
                MyImportantActivity.class,
                AboutActivity.class,
                AboutMeActivity.class,
                SettingActivity.class,
                LoginActivity.class,
                SignInActivity.class,
                MainActivity.class,
                ImportantRecordActivity.class,
                ContactActivity.class,
                ProfileActivity.class,
                StatementActivity.class,
                PassMangerActivity.class,
                AlarmReceiver.class,
                SyncService.class,
                LaunchActivity.class,
                LockActivity.class,
                SetLockActivity.class,
                CypherActivity.class
        },
        addsTo = ApplicationModule.class,
        library = true)
public class YsxyApplicationModule {
    // Set once in the constructor and passed to HttpApi, Session and LockPatternUtils; each of
    // these receives the application given at construction.
    private YsxyApplication mApplication;

    public YsxyApplicationModule(YsxyApplication application) {
        mApplication = application;
    }

    // Lets consumers ask for the Named BaseResponse Class instead of referencing the type
    // directly. It is not a singleton, but the result is constant.
    @Provides @Named("BaseResponse") Class provideResponseClass() {
        return BaseResponse.class;
    }

    @Provides @Singleton HttpApi provideHttpApi(Bus bus, Gson gson, Session session, DispatchClient dispatchClient) {
        return new HttpApi(bus, gson, session, mApplication, dispatchClient);
    }

    // The endpoint parameter needs the ForCn qualifier, so the graph must bind a YsxyEndpoint
    // under it. Unlike HttpApi, this client is not given the application.
    @Provides @Singleton FlexibleHttpClient provideFlexibleHttpClient(Bus bus, Session session,
                                                                  OkHttpClient okHttpClient, @ForCn YsxyEndpoint ysxyEndpoint) {
        return new FlexibleHttpClient(bus, session, okHttpClient, ysxyEndpoint);
    }

    @Provides @Singleton Session provideSession() {
        return new Session(mApplication);
    }

    @Provides @Singleton LockPatternUtils provideLockPatternUtils() {
        return new LockPatternUtils(mApplication);
    }
}
