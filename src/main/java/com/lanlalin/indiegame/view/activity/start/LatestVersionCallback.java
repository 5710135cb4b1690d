/*
 * Stores a successful latest-version response in the AppInfoCenter instance through
 * setLatestVersion; both failure callbacks do nothing, so a failed request leaves AppInfoCenter as
 * it was and nothing is shown to the user.
 */
package com.lanlalin.indiegame.view.activity.start;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.entity.AppInfoCenter;
import com.lanlalin.indiegame.entity.LatestVersion;

class LatestVersionCallback extends OnResponseListener<LatestVersion> {
    final StartRequester requester;

    LatestVersionCallback(final StartRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onSuccess(LatestVersion result) {
        AppInfoCenter.newInstance().setLatestVersion(result);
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
