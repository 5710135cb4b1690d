/*
 * Sets up the application process: account info, event reporting and first-run settings are
 * prepared first, then MMKV, the engine environment and MessageBus registration follow in
 * onCreate, and onTerminate undoes the registration.
 */
package com.lanlalin.indiegame;

import android.content.Context;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.messager.MessageBus;
import com.calletor.library.libmobclickagent.UmengReportData;
import com.tencent.mmkv.MMKV;

public class App extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Startup work runs right after the base class setup and before MMKV, EngineEnv and the
        // MessageBus registration.
        initStartup();
        MMKV.initialize(this);
        EngineEnv.init(this);
        MessageBus.getInstance().register(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Unregisters the same instance that onCreate registered, so the bus keeps no reference to
        // the application after termination.
        MessageBus.getInstance().unregister(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate runs, so that classes kept in secondary dex
        // files can be loaded when startup code first touches them.
        androidx.multidex.MultiDex.install(this);
    }

    private void initStartup() {
        AccountCenter.getAccountInfo();

        initReportData();
        saveSettings();
    }

    private void initReportData() {
        // Routes every ReportDataAdapter event call from the rest of the app to the
        // UmengReportData reporter.
        ReportDataAdapter.init(this, new UmengReportData());
    }

    private void saveSettings() {
        long dayTime = SharedUtils.getLong(this, "is.first.day.user");
        // The first-day timestamp is written only when the stored value reads 0, so later launches
        // keep the first launch time.
        if (dayTime == 0L) {
            SharedUtils.putLong(this, "is.first.day.user", System.currentTimeMillis());
        }

        // The region flag, game id and flavor are overwritten on every launch.
        SharedUtils.putBoolean(this, "block.man.is.china", AppFlags.isChinaDefault);
        SharedUtils.putString(this, "game.id", "g1053");
        SharedUtils.putString(this,"app.flavor", "google");
    }
}
