/*
 * Subscriber for fetchDispatchToken's auth response. It hands the listener, a
 * DispatchTokenListener2, to HttpSubscriber and enables that base class's network check.
 */
package com.lanlalin.indiegame.api;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.MiniGameToken;

final class TokenSubscriber extends HttpSubscriber<MiniGameToken, HttpResponse<MiniGameToken>> {
    public boolean isCheckNetwork() {
        return true;
    }

    TokenSubscriber(OnResponseListener onResponseListener) {
        super(onResponseListener);
    }
}
