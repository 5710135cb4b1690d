/*
 * An HttpSubscriber for MiniGameToken responses that passes results to the given listener and
 * returns true from isCheckNetwork. It keeps the DispatchTokenListener2 that created it in source,
 * which nothing in this class reads.
 */
package com.lanlalin.indiegame.api;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.MiniGameToken;

class NestedTokenSubscriber extends HttpSubscriber<MiniGameToken, HttpResponse<MiniGameToken>> {
    /**
     * 申明是被谁调用的
     */
    final DispatchTokenListener2 source;

    NestedTokenSubscriber(DispatchTokenListener2 source, OnResponseListener listener) {
        super(listener);
        this.source = source;
    }

    @Override
    public boolean isCheckNetwork() {
        return true;
    }

}
