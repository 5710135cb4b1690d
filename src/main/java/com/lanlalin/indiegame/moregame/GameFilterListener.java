/*
 * Wraps another response listener for paged game lists: errors pass straight through, and a
 * successful page has certain game ids removed before it is handed on. The page object itself is
 * changed and forwarded, so the downstream listener sees the shortened list.
 */
package com.lanlalin.indiegame.moregame;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.greendao.entity.Game;

import java.util.Iterator;

class GameFilterListener extends OnResponseListener<PageData<Game>> {
    final MoreGameListModel listModel;
    final OnResponseListener listener;

    GameFilterListener(MoreGameListModel listModel, OnResponseListener listener) {
        this.listModel = listModel;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        listener.onError(code, message);
    }

    @Override
    public void onServerError(int code) {
        listener.onServerError(code);
    }

    @Override
    public void onSuccess(PageData<Game> gamePageData) {
        // An explicit iterator lets items be removed during the walk without a
        // ConcurrentModificationException; a page of 20 holding two listed ids arrives downstream
        // with 18.
        Iterator<Game> iterator = gamePageData.getData().iterator();
        // Hides these game ids from the list before passing the page on.
        while (iterator.hasNext()) {
            String gameId = iterator.next().getGameId();
            switch (gameId) {
                case "g1042":
                case "g1043":
                case "g1044":
                case "g1045":
                case "g1019":
                case "g1031":
                case "g1041":
                case "g1047":
                    iterator.remove();

                    break;
                default:
                    break;
            }
        }
        listener.onSuccess(gamePageData);
    }
}
