package com.lanlalin.common.base.app;

import android.app.Application;
import android.content.Context;

/**
 * Application base: keeps the running application for code that has no context of its own.
 */
public class BaseApplication extends Application {

    private static BaseApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static Context getContext() {
        return app;
    }

    public static BaseApplication getApp() {
        return app;
    }
}
