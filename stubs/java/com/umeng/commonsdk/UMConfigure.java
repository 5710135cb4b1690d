package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng SDK's UMConfigure (not served). There is no analytics service to start:
 * MobclickAgent keeps the events in memory.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
