package com.lanlalin.blockmango;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;

/**
 * Stand-in for the native game engine's surface (its .so can't be had here). It draws nothing and
 * drives the host as the engine does: on the first resume it asks the main handler to run
 * DoMainInit; once the host reports the copy complete it loads the map (SetVersionText, then
 * RemoveLoadingView, or for engine 2 onEngine2GetServerInfo; the host then reports the map loaded);
 * gameExit() ends the game through onGameExit(). Once destroyed it does nothing more.
 * Every call into the engine is logged under the tag "EchoesEngine".
 */
public class EchoesGLSurfaceView extends SurfaceView {
    private static final String TAG = "EchoesEngine";
    private static EchoesGLSurfaceView instance;
    private final Handler glThread = new Handler(Looper.getMainLooper());
    private EchoesHandler mainHandler;
    private boolean started;
    private boolean destroyed;

    public EchoesGLSurfaceView(Activity activity, String baseUrl) {
        super(activity);
        instance = this;
        Log.i(TAG, "create " + baseUrl);
    }

    public static EchoesGLSurfaceView getInstance() {
        return instance;
    }

    public void setEchoesRenderer(EchoesRenderer renderer) {
    }

    public void SetMainHandler(EchoesHandler handler) {
        mainHandler = handler;
    }

    public void onResume() {
        if (!started && mainHandler != null) {
            started = true;
            mainHandler.sendEmptyMessage(EchoesHandler.MAIN_INIT);
        }
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        if (instance == this) {
            instance = null;
        }
    }

    public void queueEvent(Runnable runnable) {
        glThread.post(runnable);
    }

    /** The host's resources are in place: the engine loads the map. */
    void onCopyComplete() {
        if (destroyed) {
            return;
        }
        EchoesActivity host = EchoesHelper.getActivity();
        String version = String.valueOf(EngineEnv.getInstance(EngineEnv.getCurUseEngineTypeInGame()).getEngineVersion());
        host.SetVersionText(version, version);
        if (EngineEnv.getCurUseEngineTypeInGame() == 2) {
            host.onEngine2GetServerInfo();
        } else {
            host.RemoveLoadingView();
        }
    }

    public void gameExit() {
        Log.i(TAG, "gameExit");
        EchoesHelper.getActivity().onGameExit();
    }

    public void onGameActionTrigger(int action) {
        Log.i(TAG, "onGameActionTrigger " + action);
    }

    public void onRechargeResult(int type, int result) {
        Log.i(TAG, "onRechargeResult " + type + " " + result);
    }

    public void onWatchAdResult(int type, String params, int result) {
        Log.i(TAG, "onWatchAdResult " + type + " " + params + " " + result);
    }

    public void hideRechargeBtn() {
        Log.i(TAG, "hideRechargeBtn");
    }

    public void onFriendOperationForAppHttpResult(int result, long friendId) {
        Log.i(TAG, "onFriendOperationForAppHttpResult " + result + " " + friendId);
    }

    public void onWatchAdSuccess(int type) {
        Log.i(TAG, "onWatchAdSuccess " + type);
    }

    public void onCloseAd(int type) {
        Log.i(TAG, "onCloseAd " + type);
    }
}
