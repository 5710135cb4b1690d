/*
 * Static helpers with no shared state. They read device and app identity (the Android ID, an MD5
 * of the signing certificate computed through MD5Util, and a visitor id kept through SharedUtils),
 * build locale strings, check installed packages and resources, give storage paths, parse JSON
 * with Gson, and save bitmaps. getUUId and createUUId use the same preference key: getUUId returns
 * null until createUUId has run once.
 */
package com.lanlalin.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.util.Patterns;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;
import java.util.UUID;

/**
 * Device, locale, file and format helpers.
 */
public class CommonHelper {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * MD5 of the app's signing certificate, or "" when it can't be read.
     */
    @SuppressWarnings("deprecation")
    public static String getSignature(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Only the first certificate is hashed, and MD5Util closes the byte stream. Any
            // failure falls through to the catch, including a package with no signatures.
            return MD5Util.getFileMD5String(new ByteArrayInputStream(signatures[0].toByteArray()));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The visitor id saved under "app.visitor.uuid", or null before one was created.
     */
    public static String getUUId(Context context) {
        return SharedUtils.getString(context, "app.visitor.uuid");
    }

    /**
     * Each call makes a new random id and overwrites the stored one, so call it only when getUUId
     * returns null.
     */
    public static String createUUId(Context context) {
        String uuid = UUID.randomUUID().toString();
        // Stored through apply, which updates the in-memory preferences at once, so a following
        // getUUId already sees the new id.
        SharedUtils.putString(context, "app.visitor.uuid", uuid);
        return uuid;
    }

    public static boolean isEmail(String email) {
        // A null email gives false instead of throwing.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Language and country, e.g. "en_US".
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        // When the locale has no region (for example plain "en"), the result is just "en" with no
        // underscore.
        return locale.getCountry().isEmpty() ? locale.getLanguage() : locale.getLanguage() + "_" + locale.getCountry();
    }

    /**
     * Language alone, e.g. "en".
     */
    public static String getUserLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Flag 0 asks only for basic package info. Finding the package means it is installed,
            // and NameNotFoundException means it is not.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The resource named prefix + name of the given type ("mipmap", "drawable", …), or 0.
     */
    public static int getResourcesById(Context context, String prefix, String name, String type) {
        // For example prefix "icon_", name "home" and type "drawable" look up the drawable
        // icon_home. getIdentifier gives 0 when no such resource exists.
        return context.getResources().getIdentifier(prefix + name, type, context.getPackageName());
    }

    /**
     * Folder where downloaded APKs and engine libraries are saved.
     */
    public static String getApkOrSoDownloadPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // mkdirs does nothing when the folder already exists.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static <T> T formatObject(String json, Class<T> tClass) {
        return new Gson().fromJson(json, tClass);
    }

    /**
     * Saves the bitmap as name.png in the public Pictures folder and tells the media scanner.
     */
    @SuppressWarnings("deprecation")
    public static void saveBitmap(Context context, Bitmap bitmap, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        // try-with-resources closes the file before the scan broadcast is sent. PNG is lossless,
        // so the quality value 100 has no effect.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // After a failed write, no broadcast is sent.
            return;
        }
        // The scan broadcast lets gallery apps list the new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
