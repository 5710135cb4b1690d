/*
 * Handles the banner map reply silently: on success it turns the list under one fixed key into
 * Gson JSON and stores it through the center cache. Nothing is shown.
 */
package com.lanlalin.indiegame.friend.callback;

import com.google.gson.Gson;
import com.lanlalin.center.entity.BannerInfo;
import com.lanlalin.center.storage.CenterCache;
import com.lanlalin.common.base.web.OnResponseListener;

import java.util.List;
import java.util.Map;

/**
 * 获取banner信息，并缓存更多游戏信息
 */
class BannerSaveListener extends OnResponseListener<Map<String, List<BannerInfo>>> {
    final GameAdLauncher parent;

    BannerSaveListener(GameAdLauncher parent) {
        this.parent = parent;
    }

    /**
     * Both failure callbacks are empty, so a failed request shows nothing and writes nothing to
     * the cache.
     */
    public void onError(int code, String message) {

    }

    public void onServerError(int code) {

    }

    @Override
    public void onSuccess(Map<String, List<BannerInfo>> result) {
        CenterCache.getInstance().saveMoreGames(
                new Gson().toJson(result.get("blockFortnite")));
    }
}
