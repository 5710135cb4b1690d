/*
 * Front end for the chest campaign screen. Each fetch or open method forwards its request to
 * CampaignRepository with a listener, and that listener holds this manager, the caller's callback
 * and the context, so results come back asynchronously through it. The manager keeps no state of
 * its own.
 */
package com.lanlalin.indiegame.view.activity.chest;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.entity.ChestIntegralReward;
import com.lanlalin.indiegame.api.CampaignRepository;
import com.lanlalin.indiegame.entity.ChestBoxInfo;
import com.lanlalin.indiegame.entity.ChestOpenBox;
import com.lanlalin.indiegame.interfaces.Callback;
import com.lanlalin.indiegame.helper.DialogManager;

import java.util.List;

public class ChestManager {
    public void fetchChestBoxInfo(Context context, String boxCode, Callback<ChestBoxInfo> callback) {
        CampaignRepository.getChestBoxInfo(context, boxCode, new ChestBoxInfoListener(this,callback,context));
    }

    public void fetchIntegral(Context context, Callback<Integer> callback) {
        CampaignRepository.getHalloweenCount(context, new IntegralResponseCallback(this, callback, context));
    }

    public void showMessageDialog(Context context, String message) {
        DialogManager.getInstance().showMessageDialog(context, message);
    }

    public void fetchIntegralRewards(Context context, Callback<List<ChestIntegralReward>> callback) {
        CampaignRepository.getChestIntegralRewardTiers(context, new RewardListResponseCallback(this, callback,context));
    }

    public void openChestBox(Context context, String boxCode, Callback<ChestOpenBox> callback) {
        // When no account is logged in, no request is sent and the callback is never invoked.
        if (AccountCenter.newInstance().login.get()) {
            CampaignRepository.openChestWithCode(context, boxCode, new ChestOpenBoxListener(this,callback,context));
        }
    }

    public void sendSelectedItems(Context activity, ObservableArrayList<String> clothesName) {
        // Requests banners, and gives the name list to the listener rather than to the repository.
        CampaignRepository.getBanners(activity, new BannerListener(this, clothesName, activity));
    }
}
