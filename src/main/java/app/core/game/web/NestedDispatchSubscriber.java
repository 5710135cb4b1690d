/*
 * Terminal subscriber of the dispatch request made in DispatchRequestListener.onSuccess. It
 * forwards to the caller's listener, holds the listener that created it, and returns true from
 * isCheckNetwork.
 */
package app.core.game.web;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.Dispatch;

class NestedDispatchSubscriber extends HttpSubscriber<Dispatch, HttpResponse<Dispatch>> {
    final DispatchRequestListener parent;

    NestedDispatchSubscriber(DispatchRequestListener parent, OnResponseListener listener) {
        super(listener);
        this.parent = parent;
    }

    @Override
    public boolean isCheckNetwork() {
        return true;
    }
}
