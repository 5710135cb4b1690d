/*
 * Builds one controller per process on first use, and both factories return it; its only state is
 * the latest launch data, and isInit turns true once setEnterRealmsResult has stored a non-null
 * result.
 */
package com.lanlalin.blocky.router;

import android.content.Context;

import com.lanlalin.blocky.entity.EnterRealmsResult;

/**
 * The process-wide controller of the game being played; it is initialised once it holds the
 * game's launch data.
 */
public class RealmsController implements Controller {
    private static RealmsController instance;
    private EnterRealmsResult enterRealmsResult;

    public static Controller newInstance(Context context) {
        return getMe();
    }

    /**
     * Synchronized so that two threads calling at first use cannot each build their own instance.
     */
    public static synchronized Controller getMe() {
        if (instance == null) {
            instance = new RealmsController();
        }
        return instance;
    }

    @Override
    public boolean isInit() {
        return enterRealmsResult != null;
    }

    @Override
    public void setEnterRealmsResult(ControllerType type, EnterRealmsResult result) {
        enterRealmsResult = result;
    }

    @Override
    public EnterRealmsResult getEnterRealmsResult() {
        return enterRealmsResult;
    }
}
