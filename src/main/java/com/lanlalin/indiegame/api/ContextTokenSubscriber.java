/*
 * Subscriber for the auth-token response started by fetchGameRes. It passes its listener, in
 * practice a GameResListener, to HttpSubscriber and returns true from isCheckNetwork to switch on
 * that base class's network check.
 */
package com.lanlalin.indiegame.api;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.MiniGameToken;

final class ContextTokenSubscriber extends HttpSubscriber<MiniGameToken, HttpResponse<MiniGameToken>> {
    public boolean isCheckNetwork() {
        return true;
    }

    ContextTokenSubscriber(OnResponseListener onResponseListener) {
        super(onResponseListener);
    }
}
