/*
 * Decorator around another page listener: every callback is forwarded to the wrapped listener, and
 * only a successful load also broadcasts the parent list model's current data size under the
 * new-friend-count token.
 */
package com.lanlalin.indiegame.friend.ui;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.entity.FriendRequests;

/**
 * Passes the friend-request page on to the pager and tells the friend screen how many requests the
 * list now holds.
 */
class FriendRequestResponseListener extends OnResponseListener<PageData<FriendRequests>> {
    final FriendRequestListModel parent;
    final OnResponseListener<PageData<FriendRequests>> listener;

    FriendRequestResponseListener(FriendRequestListModel parent,
                                  OnResponseListener<PageData<FriendRequests>> listener) {
        this.parent = parent;
        this.listener = listener;
    }

    @Override
    public void onSuccess(PageData<FriendRequests> result) {
        // The size is read after the wrapped listener has run, so it reflects whatever that
        // listener did to the parent's data.
        listener.onSuccess(result);
        Messenger.getDefault().send(parent.getData().size(), "token.new.friend.count");
    }

    @Override
    public void onError(int code, String message) {
        listener.onError(code, message);
    }

    @Override
    public void onServerError(int code) {
        listener.onServerError(code);
    }
}
