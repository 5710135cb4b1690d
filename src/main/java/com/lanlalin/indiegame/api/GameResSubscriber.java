/*
 * Final subscriber of fetchGameRes. It receives the GameResInfo response and passes it to the
 * caller's listener through HttpSubscriber, with network checking switched on. It also keeps a
 * reference to the GameResListener that created it.
 */
package com.lanlalin.indiegame.api;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.entity.GameResInfo;

class GameResSubscriber extends HttpSubscriber<GameResInfo, HttpResponse<GameResInfo>> {
    final GameResListener parent;

    public boolean isCheckNetwork() {
        return true;
    }

    GameResSubscriber(GameResListener gameResListener, OnResponseListener onResponseListener) {
        super(onResponseListener);
        this.parent = gameResListener;
    }
}
