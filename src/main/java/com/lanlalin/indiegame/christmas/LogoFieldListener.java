/*
 * Handles the reply to the reward-claimed query: true selects the red-point logo, false the normal
 * one. Errors are shown as toasts.
 */
package com.lanlalin.indiegame.christmas;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.network.web.callback.error.ResponseErrorToast;
import com.lanlalin.indiegame.entity.CampaignLogo;
import com.lanlalin.indiegame.interfaces.Callback;

class LogoFieldListener extends OnResponseListener<Boolean> {
    final CampaignLogoManager owner;
    final ObservableField logoField;
    final Context context;
    LogoFieldListener(final CampaignLogoManager owner,
                      final ObservableField logoField,
                      final Context context) {
        this.owner = owner;
        this.logoField = logoField;
        this.context = context;
    }

    @Override
    public void onSuccess(Boolean r) {
        // A cached logo avoids a second request; the field is set at once.
        if (owner.logo != null) {
            logoField.set(r ? owner.logo.getRedPointLogo() : owner.logo.getNormalLogo());
            return;
        }
        // No cached logo yet: fetch it, store it on the owner for later calls, then set the field
        // with the same claimed/unclaimed choice.
        owner.fetchLogo(context, (Callback<CampaignLogo>) r1 -> {
            owner.logo = r1;
            logoField.set(r ? owner.logo.getRedPointLogo() : owner.logo.getNormalLogo());
        });
    }

    @Override
    public void onError(int code, String description) {
        ResponseErrorToast.showError(context, code);
    }

    @Override
    public void onServerError(int i) {
        ResponseErrorToast.showServerError(context, i);
    }
}
