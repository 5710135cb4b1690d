/*
 * An HttpSubscriber that delivers the Dispatch response fetched by DispatchTokenListener to the
 * caller's listener and returns true from isCheckNetwork. It keeps the creating
 * DispatchTokenListener in parent, which nothing in this class reads.
 */
package com.lanlalin.indiegame.api;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.Dispatch;

class DispatchTokenSubscriber extends HttpSubscriber<Dispatch, HttpResponse<Dispatch>> {
    /**
     * 申明是被谁调用的
     */
    final DispatchTokenListener parent;

    DispatchTokenSubscriber(DispatchTokenListener parent, OnResponseListener listener) {
        super(listener);
        this.parent = parent;
    }

    @Override
    public boolean isCheckNetwork() {
        return true;
    }

}
