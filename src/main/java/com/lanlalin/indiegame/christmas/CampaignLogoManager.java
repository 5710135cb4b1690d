/*
 * Shows a campaign logo and the campaign result dialog, but only while the app config enables the
 * campaign. loadLogo asks the server whether the reward was claimed; LogoFieldListener then picks
 * the red-point or normal logo, fetching it once through fetchLogo and LogoCallbackListener and
 * caching it in the logo field. showActivity shows ChristmasResultDialog and reports back through
 * its callback.
 */
package com.lanlalin.indiegame.christmas;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.lanlalin.blockmango.entity.ChristmasLevel;
import com.lanlalin.indiegame.christmas.dialog.ChristmasResultDialog;
import com.lanlalin.indiegame.api.CampaignRepository;
import com.lanlalin.indiegame.entity.AppConfig;
import com.lanlalin.indiegame.entity.AppInfoCenter;
import com.lanlalin.indiegame.entity.CampaignLogo;
import com.lanlalin.indiegame.interfaces.Callback;

import java.io.Serializable;

public class CampaignLogoManager {
    private static CampaignLogoManager instance;
    /**
     * Cached logo, package-private so LogoFieldListener can read and fill it; null until the first
     * successful fetch.
     */
    CampaignLogo logo;
    /**
     * Starts true and is cleared by showLogoOnce; nothing here sets it back.
     */
    private boolean needsRefresh = true;
    private CampaignLogoManager() {

    }

    public static CampaignLogoManager getInstance() {
        if (instance == null) {
            instance = new CampaignLogoManager();
        }
        return instance;
    }

    void fetchLogo(Context context, Callback<CampaignLogo> callback) {
        CampaignRepository.getCampaignLogo(
                context,
                new LogoCallbackListener(CampaignLogoManager.this, callback)
        );
    }

    private boolean isActivityAvailable() {
        AppConfig appConfig = AppInfoCenter.newInstance().getAppConfig();
        // A null config means unavailable; otherwise the flag must be on and the configured
        // version code at most 230, so 230 passes and 231 does not.
        return appConfig != null && appConfig.isShowActivity() &&
                230 >= appConfig.getActivityVersionCode();
    }

    public void loadLogo(Context context,
                         ObservableField<String> logoField) {
        if (!isActivityAvailable()) {
            return;
        }

        CampaignRepository.isChristmasRewardClaimed(context, new LogoFieldListener(
                CampaignLogoManager.this,
                logoField,
                context
        ));
    }

    /**
     * The callback is called once on every path: unavailable campaign, null result, failed cast,
     * or when the shown dialog is cancelled.
     */
    public void showActivity(Context context,
                             Serializable result,
                             Callback callback) {
        if (!isActivityAvailable()) {
            callback.onSuccess(null);
            return;
        }

        try {
            // A result that is not a ChristmasLevel throws ClassCastException here, which the
            // catch turns into a plain onSuccess(null).
            ChristmasLevel chrismasLevel = (ChristmasLevel) result;
            if (chrismasLevel != null) {
                ChristmasResultDialog dialog = new ChristmasResultDialog(context, chrismasLevel);
                dialog.setOnCancelListener(dialog1 -> callback.onSuccess(null));
                dialog.show();
            } else {
                callback.onSuccess(null);

            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onSuccess(null);
        }
    }

    public void showLogoOnce(Context context, ObservableField<String> logoPath) {
        if (needsRefresh) {
            loadLogo(context, logoPath);
            // The flag is cleared even when loadLogo returned early, so a later call does not
            // retry.
            needsRefresh = false;
        }
    }
}
