/*
 * Static notify methods that accept a listener plus result, progress, message, detail-box or state
 * values and return immediately, so callers can invoke them freely without anything being shown or
 * stored.
 */
package com.lanlalin.blockmango;

// No-op callbacks; every method ignores its arguments.
public final class EditorDialogs {

    public static void notifyResult(EchoesHelper.EchoesHelperListener listener, int result) {
    }

    public static void notifyProgress(EchoesHelper.EchoesHelperListener listener, String message, int progress, int total) {
    }

    public static void notifyMessage(EchoesHelper.EchoesHelperListener listener, String title, String message) {
    }

    public static void notifyDetails(EchoesHelper.EchoesHelperListener listener, String title, String content, int x, int y, int width, int height) {
    }

    public static void notifyState(EchoesHelper.EchoesHelperListener listener, boolean enabled, int state, int x, int y) {
    }
}
