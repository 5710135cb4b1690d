/*
 * Receives the auth response in the dispatch flow and passes it to a DispatchRequestListener. Like
 * the other game subscribers, it returns true from isCheckNetwork.
 */
package app.core.game.web;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.MiniGameToken;

final class ServerTokenSubscriber extends HttpSubscriber<MiniGameToken, HttpResponse<MiniGameToken>> {
    ServerTokenSubscriber(OnResponseListener listener) {
        super(listener);
    }

    @Override
    public boolean isCheckNetwork() {
        return true;
    }
}
