/*
 * Passes a fetched campaign logo on to a Callback; errors and server errors are swallowed, so on
 * failure the callback is never called.
 */
package com.lanlalin.indiegame.christmas;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.entity.CampaignLogo;
import com.lanlalin.indiegame.interfaces.Callback;

class LogoCallbackListener extends OnResponseListener<CampaignLogo> {
    final CampaignLogoManager owner;
    final Callback callback;

    LogoCallbackListener(final CampaignLogoManager owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(CampaignLogo r) {
        callback.onSuccess(r);
    }

    /**
     * Because nothing is forwarded here, a waiting LogoFieldListener leaves the logo field
     * unchanged.
     */
    @Override
    public void onError(int code, String description) {

    }

    @Override
    public void onServerError(int code) {

    }
}
