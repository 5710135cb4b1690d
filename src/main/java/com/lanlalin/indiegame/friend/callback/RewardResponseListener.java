/*
 * Handles the result of an ad reward request. A non-empty reward string is formatted into the
 * reward message in the bound text field, while an empty or null one shows a generic tip. Either
 * way, the raw result then goes to the optional callback. Errors and HTTP errors both go to the
 * ads error handler.
 */
package com.lanlalin.indiegame.friend.callback;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.errorhandler.AdsErrorHandler;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.interfaces.Callback;

/**
 * 广告奖励结果回调
 */
class RewardResponseListener extends OnResponseListener<String> {
    final GameAdLauncher parent;
    final ObservableField rewardText;
    final Context context;
    final Callback callback;

    RewardResponseListener(GameAdLauncher parent, ObservableField rewardText, Context context, Callback callback) {
        this.parent = parent;
        this.rewardText = rewardText;
        this.context = context;
        this.callback = callback;
    }

    public void onError(int code, String message) {
        AdsErrorHandler.showError(context, code);
    }

    public void onServerError(int code) {
        AdsErrorHandler.showHttpError(context, code);
    }

    @Override
    public void onSuccess(String result) {
        // rewardText is set with no null check, unlike callback, so it must be provided. For
        // example, "50" fills ads_get_reward with "50", and "" shows ads_reward_tip.
        rewardText.set(TextUtils.isEmpty(result) ? context.getString(R.string.ads_reward_tip)
                : context.getString(R.string.ads_get_reward, result));
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
