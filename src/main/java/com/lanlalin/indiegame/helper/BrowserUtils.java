package com.lanlalin.indiegame.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import com.lanlalin.indiegame.blockFortnite.R;

/**
 * Opens store pages and links in the browser.
 */
public class BrowserUtils {
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * The store page of the full game, where the download offers lead.
     */
    public static void openDownloadPage(Context context) {
        openDownloadPage(context, "com.lanlalin.blockymods");
    }

    public static void openDownloadPage(Context context, String packageName) {
        openUrl(context, STORE_URL + packageName);
    }

    public static void openAppStore(Context context) {
        openUrl(context, STORE_URL + context.getPackageName());
    }

    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastHelper.showErrorTipShort(context, R.string.no_browser);
        }
    }

    public static boolean hasBrowser(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * Accepts colours with or without the leading '#', e.g. "FFCC99" or "#FFCC99".
     */
    public static int parseColor(String color) {
        return Color.parseColor(color.startsWith("#") ? color : "#" + color);
    }
}
