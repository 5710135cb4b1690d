/*
 * Callback for the level and experience request started by ChristmasPresenter.loadExperience. On
 * success it writes the four ObservableField values the caller supplied; on error it only shows a
 * toast.
 */
package com.lanlalin.indiegame.campaign.christmas.activity;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.network.web.callback.error.ResponseErrorToast;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasLevelInfo;

class LevelInfoListener extends OnResponseListener<ChristmasLevelInfo> {
    final ChristmasPresenter presenter;
    final ObservableField experience;
    final ObservableField maxExperience;
    final ObservableField level;
    final ObservableField experienceText;
    final Context context;

    LevelInfoListener(ChristmasPresenter presenter, ObservableField experience, ObservableField maxExperience, ObservableField level, ObservableField experienceText, Context context) {
        super();
        this.presenter = presenter;
        this.experience = experience;
        this.maxExperience = maxExperience;
        this.level = level;
        this.experienceText = experienceText;
        this.context = context;
    }

    public void onError(int code, String msg) {
        ResponseErrorToast.showError(this.context, code);
    }

    public void onServerError(int code) {
        ResponseErrorToast.showServerError(this.context, code);
    }

    public void onSuccess(ChristmasLevelInfo info) {
        this.experience.set(info.getCurExperience());
        // The reply gives the current experience and the amount still needed, so the maximum is
        // their sum. Example: current 120 and next 80 give a maximum of 200 and the text 120/200.
        this.maxExperience.set(info.getCurExperience() + info.getNextLevelExperience());
        this.level.set(info.getLevel());
        this.experienceText.set(info.getCurExperience() + "/" + (info.getNextLevelExperience() + info.getCurExperience()));
    }
}
