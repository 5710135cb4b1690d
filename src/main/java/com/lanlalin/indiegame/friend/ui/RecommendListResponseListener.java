/*
 * Sits between the repository and the list's own listener. Errors and server errors are forwarded
 * unchanged, and a successful list is reordered before it is forwarded.
 */
package com.lanlalin.indiegame.friend.ui;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.entity.RecommendFriendEntity;

import java.util.Collections;
import java.util.List;

/**
 * 推荐好友列表回调监听，打乱后最多取6个
 */
class RecommendListResponseListener extends OnResponseListener<List<RecommendFriendEntity>> {
    final RecommendFriendListModel parent;
    final OnResponseListener listener;

    RecommendListResponseListener(RecommendFriendListModel parent,
                                  OnResponseListener listener)
    {
        this.parent = parent;
        this.listener = listener;
    }

    public void onError(int code, String message) {
        listener.onError(code, message);
    }

    public void onServerError(int code) {
        listener.onServerError(code);
    }

    @Override
    public void onSuccess(List<RecommendFriendEntity> result) {
        // Collections.shuffle changes result in place. Above 6 items, the listener gets a subList
        // view of the first 6, backed by that list. For example, 10 items give 6 random ones, and
        // 4 items give all 4 in a new order.
        if (result.size() > 6) {
            Collections.shuffle(result);
            listener.onSuccess(result.subList(0, 6));
        } else {
            Collections.shuffle(result);
            listener.onSuccess(result);
        }
    }
}
