/*
 * Builds a device label from the model and brand joined by a vertical bar.
 */
package app.storage.util;

import android.os.Build;

/**
 * info of Device
 */

public class DeviceInfo {
    public static String getDeviceModelBrand() {
        return Build.MODEL + "|" + Build.BRAND;
    }
}
