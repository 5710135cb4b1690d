package com.lanlalin.clothes;

import android.app.Activity;
import android.util.Log;
import android.view.SurfaceView;

/**
 * Stand-in for the avatar preview engine's surface (its .so can't be had here). It draws nothing:
 * each change is logged under the tag "ClothesEngine", and once it has its main handler it
 * reports itself ready through it, as the engine does when its scene is loaded.
 */
public class EchoesGLSurfaceView extends SurfaceView {
    private static final String TAG = "ClothesEngine";

    public EchoesGLSurfaceView(Activity activity) {
        super(activity);
    }

    public void setEchoesRenderer(EchoesRenderer renderer) {
    }

    public void setMainHandler(EchoesMainHandler handler) {
        handler.sendEmptyMessage(EchoesMainHandler.INIT_FINISH);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void changeBackgroundImage(String image) {
        Log.i(TAG, "changeBackgroundImage " + image);
    }

    public void changePosition(float x, float y, float z) {
        Log.i(TAG, "changePosition " + x + " " + y + " " + z);
    }

    public void changeSex(int sex) {
        Log.i(TAG, "changeSex " + sex);
    }

    public void changeParts(String part, String resource) {
        Log.i(TAG, "changeParts " + part + " " + resource);
    }

    public void changeChangeDefaultIdle(int idle) {
        Log.i(TAG, "changeChangeDefaultIdle " + idle);
    }

    public void changeSkinColor(int r, int g, int b, int a) {
        Log.i(TAG, "changeSkinColor " + r + " " + g + " " + b + " " + a);
    }
}
