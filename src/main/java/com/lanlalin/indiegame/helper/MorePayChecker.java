package com.lanlalin.indiegame.helper;

import android.content.Context;

/**
 * Other pay channels are not offered in a copy installed from Google Play, which must use its
 * billing.
 */
public class MorePayChecker {

    public static boolean isBlocked(Context context) {
        return "com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }
}
