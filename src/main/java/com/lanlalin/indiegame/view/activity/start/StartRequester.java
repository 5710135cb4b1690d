/*
 * Starts each startup network call through AccountApi, ConfigApi or IndieGameRepository. Every
 * call builds a fresh callback that holds this requester, so all callbacks from one instance share
 * its retryCount. Each method returns at once, and results arrive only through the callbacks, most
 * of which store them in AppInfoCenter or AccountCenter.
 */
package com.lanlalin.indiegame.view.activity.start;

import android.content.Context;

import com.lanlalin.center.callback.ResultCallback;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.api.AccountApi;
import com.lanlalin.indiegame.api.ConfigApi;
import com.lanlalin.indiegame.api.IndieGameRepository;
import com.lanlalin.indiegame.entity.ResCheckEntity;
import com.lanlalin.indiegame.helper.ResVersionReader;

public class StartRequester {
    /**
     * Package-private so that AuthTokenCallback can read and increment it; it counts user-id
     * resets after error code 1004.
     */
    int retryCount = 0;
    private final int maxRetries = 1;

    public void updateUserInfo(Context context) {
        AccountApi.loadUserInfo(context, new UserInfoCallback(this, context));
    }

    public void fetchSubPackConfig(Context context) {
        ConfigApi.loadSubPackConfigs(context, new SubPackConfigCallback(this));
    }

    public void fetchLatestVersion(Context context) {
        ConfigApi.loadLatestVersion(context, new LatestVersionCallback(this));
    }

    /**
     * The local resource version is read anew on each call and sent with the check.
     */
    public void fetchResCheck(Context context) {
        IndieGameRepository.checkResources(new ResVersionReader().getLocalVersion(context), new ResCheckCallback(this));
    }

    public void fetchAppConfig(Context context) {
        AccountApi.loadAppConfig(context, new AppConfigCallback(this));
    }

    public void fetchAdsCdConfig(Context context) {
        AccountApi.loadAdsConfig(context, new AdsCdConfigCallback(this));
    }

    public void countDaily(Context context) {
        AccountApi.loadBlockStatus(context, new CountDailyCallback(this));
    }

    public void autoLogin(Context context, ResultCallback callback, boolean isRelogin) {
        AccountApi.loginByDevice(context, new AuthTokenCallback(this, callback, context), isRelogin);
    }

    /**
     * Sends the same request as fetchResCheck, but the caller's listener gets the result instead
     * of ResCheckCallback, so nothing reaches AppInfoCenter unless that listener stores it.
     */
    public void sendResCheck(Context context, OnResponseListener<ResCheckEntity> callback) {
        IndieGameRepository.checkResources(new ResVersionReader().getLocalVersion(context), callback);
    }
}
