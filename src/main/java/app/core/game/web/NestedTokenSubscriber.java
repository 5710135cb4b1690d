/*
 * Terminal subscriber of the map request made in GameTokenListener.onSuccess. It forwards to the
 * caller's listener, holds the creating GameTokenListener, and returns true from isCheckNetwork.
 */
package app.core.game.web;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.MiniGameToken;

class NestedTokenSubscriber extends HttpSubscriber<MiniGameToken, HttpResponse<MiniGameToken>> {

    final GameTokenListener parent;

    NestedTokenSubscriber(GameTokenListener parent, OnResponseListener listener) {
        super(listener);
        this.parent = parent;
    }

    @Override
    public boolean isCheckNetwork() {
        return true;
    }
}
