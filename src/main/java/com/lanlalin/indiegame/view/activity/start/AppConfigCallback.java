/*
 * Stores a successful app config response in the AppInfoCenter instance through setAppConfig; both
 * failure callbacks do nothing, so a failed request leaves AppInfoCenter as it was and nothing is
 * shown to the user.
 */
package com.lanlalin.indiegame.view.activity.start;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.entity.AppConfig;
import com.lanlalin.indiegame.entity.AppInfoCenter;

class AppConfigCallback extends OnResponseListener<AppConfig> {
    final StartRequester requester;

    AppConfigCallback(final StartRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onSuccess(AppConfig result) {
        AppInfoCenter.newInstance().setAppConfig(result);
    }

    @Override
    public void onError(int code, String message) {
        // Ignore
    }

    @Override
    public void onServerError(int code) {
        // Ignore
    }
}
