/*
 * Handles a banner reply that maps names to banner lists. The dialog is shown only when the
 * banners list given at construction is non-null and empty; clicking it then opens the five-star
 * dialog. Every success, with or without the dialog, stores the list under one fixed key as Gson
 * JSON in the center cache. Errors go to the bind error handler, and server errors show a toast
 * with the HTTP error text for the code.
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
class BannerDialogResponseListener extends OnResponseListener<Map<String, List<BannerInfo>>> {
    final GameAdLauncher parent;
    final List banners;
    final Context context;

    BannerDialogResponseListener(GameAdLauncher parent, List banners, Context context) {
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
        // A null list skips the dialog, and so does a list that already has items.
        if (banners != null && banners.size() == 0) {
            DialogManager.getInstance().
                    showBannerDialogWithClick(context,
                            result.get("blockFortnite"),
                            () -> DialogManager.getInstance().showFiveStarDialog(context));

        }
        // This cache write sits outside the branch, so it runs even when no dialog was shown.
        CenterCache.getInstance().saveMoreGames(
                new Gson().toJson(result.get("blockFortnite")));
    }
}
