/*
 * Application class that, when created, injects its own Bus and ExecutorService, registers itself
 * on the bus and creates the upload folder. It then starts the com.iflytek.cloud speech utility
 * with the app id string and starts SyncService. The service is named by an explicit component in
 * SERVICE_INTENT, which stopSyncService also uses, so both calls target the same service.
 */
package com.welvizo.feature;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechUtility;
import com.squareup.otto.Bus;
import com.welvizo.R;
import com.welvizo.app.BaseApplication;
import com.welvizo.module.YsxyApplicationModule;
import com.welvizo.util.FileUtil;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class YsxyApplication extends BaseApplication
{
    @Inject
    Bus mBus;
    @Inject
    ExecutorService mExecutorService;

    public static final Intent SERVICE_INTENT = new Intent();
    static {
        // The explicit component points startService and stopService at SyncService in the
        // com.welvizo package.
        SERVICE_INTENT.setComponent(
                new ComponentName("com.welvizo","com.welvizo.service.SyncService"));
    }

    @Override
    protected Object[] getModules(){
        // Supplies only YsxyApplicationModule; unlike YsxyActivity, it does not join its module to
        // the parent's modules.
        Object[] modules = {
                new YsxyApplicationModule(this)
        };
        return modules;
    }

    public static YsxyApplication get(Context context)
    {
        // The cast throws ClassCastException when the application object is not a YsxyApplication.
        return (YsxyApplication)context.getApplicationContext();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Injection has to come before registerBus, since mBus is null until inject fills it.
        inject(this);
        registerBus();
        FileUtil.createUploadDir();//创建上传文件存储的路径
        SpeechUtility.createUtility(this, SpeechConstant.APPID + "=" +
                getString(R.string.app_id));//用讯飞语音的应用ID初始化
        startService(SERVICE_INTENT);
    }

    public synchronized void stopSyncService() {
        stopService(SERVICE_INTENT);
    }

    private void registerBus()
    {
        mBus.register(this);
    }

}
