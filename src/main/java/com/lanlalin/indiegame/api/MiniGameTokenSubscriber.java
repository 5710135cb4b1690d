/*
 * An HttpSubscriber for HttpResponse<MiniGameToken> that passes results to the given listener. Its
 * only change from the base class is to return true from isCheckNetwork.
 */
package com.lanlalin.indiegame.api;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.MiniGameToken;

final class MiniGameTokenSubscriber extends HttpSubscriber<MiniGameToken, HttpResponse<MiniGameToken>> {

    MiniGameTokenSubscriber(OnResponseListener listener) {
        super(listener);
    }

    @Override
    public boolean isCheckNetwork() {
        return true;
    }


}
