package com.lanlalin.indiegame;

import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.messager.MessageBus;

import java.lang.reflect.Field;
import java.util.List;

import testing.AppDriver;

/**
 * The application Robolectric builds for each test (it takes Test + the manifest's name): the app's own
 * App, started as in a fresh process. A device starts each process with empty statics; here all tests
 * share one class loader, so the app's singletons are emptied first and the previous test's screens
 * are closed; at the end of each test (Robolectric calls onTerminate) its screens close.
 */
public class TestApp extends App {

    private static final String[] SINGLETONS = {
            "com.lanlalin.center.entity.AccountCenter#instance", "com.lanlalin.center.entity.TribeCenter#instance",
            "com.lanlalin.center.entity.VisitorCenter#instance", "com.lanlalin.center.storage.CenterCache#instance",
            "com.lanlalin.center.storage.StartGameStore#instance", "com.lanlalin.indiegame.entity.AppInfoCenter#appInfoCenter",
            "com.lanlalin.indiegame.entity.ChestCenter#instance", "com.lanlalin.indiegame.helper.DialogManager#instance",
            "com.lanlalin.indiegame.helper.ToastHelper#toast", "com.lanlalin.indiegame.helper.ToastHelper#toastView",
            "com.lanlalin.indiegame.helper.ToastHelper#iconView", "com.lanlalin.indiegame.helper.ToastHelper#contentView",
            "com.lanlalin.indiegame.christmas.CampaignLogoManager#instance", "com.lanlalin.indiegame.AdManager#instance",
            "com.lanlalin.indiegame.EventBusManager#instance", "com.lanlalin.indiegame.view.dialog.build.BuildWinDialog#instance",
            "com.lanlalin.blocky.router.RealmsController#instance", "com.lanlalin.greendao.manager.UserCacheManager#instance",
            "com.example.googlepay.GooglePayController#instance", "com.lanlalin.blockmango.EngineEnv#envInstanceV1",
            "com.lanlalin.blockmango.EngineEnv#envInstanceV2", "com.lanlalin.blockmango.EchoesGLSurfaceView#instance",
            "com.lanlalin.blockmango.EchoesHelper#activity", "com.tencent.tp.TssSdk#listener",
    };

    @Override
    public void onCreate() {
        AppDriver.closeLast();
        // the two buses are final singletons: empty them (the bus as App.onTerminate does)
        MessageBus.getInstance().unregister(this);
        try {
            Field registrations = Messenger.class.getDeclaredField("registrations");
            registrations.setAccessible(true);
            ((List<?>) registrations.get(Messenger.getDefault())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (String singleton : SINGLETONS) {
            String[] parts = singleton.split("#");
            try {
                Field field = Class.forName(parts[0]).getDeclaredField(parts[1]);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(singleton, e);
            }
        }
        super.onCreate();
    }

    /** Robolectric ends each test with onTerminate: the test's screens close while its environment still stands. */
    @Override
    public void onTerminate() {
        AppDriver.closeLast();
        super.onTerminate();
    }
}
