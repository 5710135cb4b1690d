/*
 * Stores a successful resource-check response in the AppInfoCenter instance through
 * setResCheckEntity; both failure callbacks do nothing, so a failed request leaves AppInfoCenter
 * as it was and nothing is shown to the user.
 */
package com.lanlalin.indiegame.view.activity.start;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.entity.AppInfoCenter;
import com.lanlalin.indiegame.entity.ResCheckEntity;

class ResCheckCallback extends OnResponseListener<ResCheckEntity> {
    final StartRequester requester;

    ResCheckCallback(final StartRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onSuccess(ResCheckEntity result) {
        AppInfoCenter.newInstance().setResCheckEntity(result);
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
