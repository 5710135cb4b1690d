/*
 * Handles the same banner map reply as the dialog listener but shows a plain banner dialog with no
 * click action. The dialog appears only when the banners list given at construction is non-null
 * and empty, and it is filled from the list under one fixed key. Every success also writes that
 * list as Gson JSON to the center cache. Errors go to the bind error handler, and server errors
 * show a toast of the HTTP error text.
 */
package com.lanlalin.indiegame.friend.callback;

import android.content.Context;

import com.google.gson.Gson;
import com.lanlalin.center.entity.BannerInfo;
import com.lanlalin.center.storage.CenterCache;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.errorhandler.BindErrorHandler;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.helper.ToastHelper;

import java.util.List;
import java.util.Map;

/**
 * 获取banner信息，并缓存更多游戏信息
 */
class BannerLoadListener extends OnResponseListener<Map<String, List<BannerInfo>>> {
    final GameAdLauncher parent;
    final List banners;
    final Context context;

    BannerLoadListener(GameAdLauncher parent, List banners, Context context) {
        this.parent = parent;
        this.banners = banners;
        this.context = context;
    }

    public void onError(int code, String message) {
        BindErrorHandler.showError(context, code);
    }

    public void onServerError(int code) {
        ToastHelper.showErrorTipText(context, HttpUtils.getHttpErrorMsg(context, code));
    }

    @Override
    public void onSuccess(Map<String, List<BannerInfo>> result) {

        // As in the dialog listener, a null list skips the dialog. Unlike there, the banner dialog
        // gets no follow-up action.
        if (banners != null && banners.size() == 0) {
            DialogManager.getInstance().
                    showBannerDialog(context, result.get("blockFortnite"));
        }
        // The cache write does not depend on the dialog branch, so the more-games entry is
        // refreshed even when banners already exist.
        CenterCache.getInstance().saveMoreGames(new Gson().toJson(result.get("blockFortnite")));
    }


}
