package com.lanlalin.blockmango;

import android.util.Log;

/**
 * Stand-in for the native game engine's Java helper (its .so can't be had here): it holds the
 * host that the engine calls back and takes the text of the engine's edit box.
 */
public class EchoesHelper {
    private static EchoesActivity activity;

    public static void init(EchoesActivity host) {
        activity = host;
    }

    static EchoesActivity getActivity() {
        return activity;
    }

    public static void setEditTextDialogResult(String text) {
        Log.i("EchoesEngine", "setEditTextDialogResult " + text);
    }

    public interface EchoesHelperListener {
        void onAppActionTrigger(int action, String params);

        void onCloseGame(int closeType);

        void onEditorDataReport(String category, String appID);

        void onEngine2GetServerInfo();

        void onExpResult(int freeExp, int item, int point, int level, int pre, int next, int score);

        void onGameExit();

        void onGameExit(String reason);

        void onLoadMapComplete(int mapId);

        void onLoadingTips(String message, boolean useLocal);

        void onNextGame();

        void onRecharge(int id);

        void onRecharge(int id, String params);

        void onWatchAd(int adType);

        void onWatchAd(int adType, String params, String id);

        void runOnGLThread(Runnable runnable);

        void showDialog(String title, String message);

        void showEditTextDialog(String title, String content, int inputMode, int inputFlag, int returnType, int maxLength);

        void showEditorDialog(int type);

        void showEditorGallery(String description, int type, int e);

        void showEditorProgressBar(boolean show, int current, int total, int type);

        void showGameVideoAds(int adType);

        void showSmallEditTextDialog(String title, String content, int inputMode, int inputFlag, int returnType, int maxLength);
    }
}
