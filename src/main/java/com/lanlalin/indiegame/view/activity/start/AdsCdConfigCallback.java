/*
 * Stores a successful ads config response in the AppInfoCenter instance through setAdsCdConfig;
 * both failure callbacks do nothing, so a failed request leaves AppInfoCenter as it was and
 * nothing is shown to the user.
 */
package com.lanlalin.indiegame.view.activity.start;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.entity.AdsCdConfig;
import com.lanlalin.indiegame.entity.AppInfoCenter;

class AdsCdConfigCallback extends OnResponseListener<AdsCdConfig> {
    final StartRequester requester;

    AdsCdConfigCallback(final StartRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onSuccess(AdsCdConfig result) {
        AppInfoCenter.newInstance().setAdsCdConfig(result);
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
