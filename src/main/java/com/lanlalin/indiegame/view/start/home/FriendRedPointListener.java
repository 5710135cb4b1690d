/*
 * Handles the friend-request page loaded by RedPointRequester and sends the friend red-point
 * message on MessageBus when that page holds at least one request. Errors of both kinds are
 * ignored.
 */
package com.lanlalin.indiegame.view.start.home;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.indiegame.entity.FriendRequests;
import com.lanlalin.messager.MessageBus;

class FriendRedPointListener extends OnResponseListener<PageData<FriendRequests>> {

    final RedPointRequester requester;

    FriendRedPointListener(RedPointRequester requester) {
        super();
        this.requester = requester;
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onServerError(int code) {

    }

    @Override
    public void onSuccess(PageData<FriendRequests> result) {
        // Any non-empty first page counts, and the exact number of requests is not used.
        boolean redPoint = result.getData().size() > 0;
        if (redPoint) {
            MessageBus.getInstance().send("com.lanlalin.IndieGame.blockFortnitegame.show.friend.red.point");
        }
    }
}
