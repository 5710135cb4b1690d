package com.lanlalin.indiegame.entity;

/**
 * App switches from the config file indiegame-config. All switches are off until the server sets
 * them.
 */
public class AppConfig {
    private boolean showActivity;
    private int activityVersionCode;
    private boolean openUpdateSO;
    private boolean openMorePay;

    public boolean isShowActivity() {
        return showActivity;
    }

    public int getActivityVersionCode() {
        return activityVersionCode;
    }

    public boolean isOpenUpdateSO() {
        return openUpdateSO;
    }

    public boolean isOpenMorePay() {
        return openMorePay;
    }
}
