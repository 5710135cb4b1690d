/*
 * Static accessors around SharedPreferences with no state of their own. Most methods use the file
 * "shared_data" opened with MODE_PRIVATE and write with apply. The string methods can also take
 * another file name. The multi-process pair opens files with MODE_MULTI_PROCESS:
 * putMultiProcessString writes any named file with commit, while getMultiProcessBoolean reads only
 * the default file.
 */
package com.lanlalin.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings on SharedPreferences: the app's default file, or a named one. The
 * multi-process variants open the file with MODE_MULTI_PROCESS and write at once, so the game
 * process reads what the main process wrote.
 */
public class SharedUtils {

    /**
     * The default file for every overload without a file argument.
     */
    private static final String FILE = "shared_data";

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("deprecation")
    private static SharedPreferences multiProcessPrefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_MULTI_PROCESS);
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context, FILE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background.
        prefs(context, FILE).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // A missing key reads as 0.
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context, FILE).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context, FILE).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        // A missing key reads as 0L.
        return prefs(context, FILE).getLong(key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context, FILE).edit().putLong(key, value).apply();
    }

    /**
     * The stored string, or null.
     */
    public static String getString(Context context, String key) {
        // A missing key reads as null.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return getString(context, FILE, key, defValue);
    }

    public static String getString(Context context, String file, String key, String defValue) {
        return prefs(context, file).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        putString(context, FILE, key, value);
    }

    public static void putString(Context context, String file, String key, String value) {
        // A null value removes the key, as SharedPreferences.Editor does.
        prefs(context, file).edit().putString(key, value).apply();
    }

    public static void putMultiProcessString(Context context, String file, String key, String value) {
        // commit blocks until the file is written, so another process that opens the file
        // afterwards reads the new value.
        multiProcessPrefs(context, file).edit().putString(key, value).commit();
    }

    public static boolean getMultiProcessBoolean(Context context, String key, boolean defValue) {
        // MODE_MULTI_PROCESS reloads the file if another process changed it on disk, so the value
        // reflects what the other process committed.
        return multiProcessPrefs(context, FILE).getBoolean(key, defValue);
    }
}
