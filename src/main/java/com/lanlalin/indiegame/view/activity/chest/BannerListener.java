/*
 * Listener for the chest banner request. On success it empties the shared observable list and
 * refills it with one image URL per banner, in the order received, so bound views see the new set.
 * Server error codes go to CampaignErrorHandler, and HTTP failures become an error toast.
 */
package com.lanlalin.indiegame.view.activity.chest;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.entity.TribeBanner;
import com.lanlalin.indiegame.errorhandler.CampaignErrorHandler;
import com.lanlalin.indiegame.helper.ToastHelper;

import java.util.List;

/**
 * Replaces the given list with the image URLs of the chest banners; errors only show a message.
 */
class BannerListener extends OnResponseListener<List<TribeBanner>> {
    final ChestManager chestManager;
    final ObservableArrayList<String> images;
    final Context context;

    BannerListener(ChestManager chestManager, ObservableArrayList<String> images, Context context) {
        this.chestManager = chestManager;
        this.images = images;
        this.context = context;
    }

    @Override
    public void onSuccess(List<TribeBanner> banners) {
        // Clearing first means an empty response leaves the list empty; on either error path the
        // list keeps its old contents.
        images.clear();
        for (TribeBanner banner : banners) {
            images.add(banner.getImgUrl());
        }
    }

    @Override
    public void onError(int code, String message) {
        CampaignErrorHandler.showError(context, code);
    }

    @Override
    public void onServerError(int code) {
        ToastHelper.showErrorTipText(context, HttpUtils.getHttpErrorMsg(context, code));
    }
}
