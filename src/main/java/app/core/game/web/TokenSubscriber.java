/*
 * Receives the auth response for DispatchService.fetchGameToken and hands it to a
 * GameTokenListener; it returns true from isCheckNetwork.
 */
package app.core.game.web;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.MiniGameToken;

final class TokenSubscriber extends HttpSubscriber<MiniGameToken, HttpResponse<MiniGameToken>> {
    TokenSubscriber(OnResponseListener listener) {
        super(listener);
    }

    @Override
    public boolean isCheckNetwork() {
        return true;
    }
}
