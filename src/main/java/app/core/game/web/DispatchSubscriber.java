/*
 * Terminal subscriber for DispatchService.postDispatch: a plain HttpSubscriber over Dispatch
 * responses that forwards to the given listener and returns true from isCheckNetwork.
 */
package app.core.game.web;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.Dispatch;

final class DispatchSubscriber extends HttpSubscriber<Dispatch, HttpResponse<Dispatch>> {
    DispatchSubscriber(OnResponseListener listener) {
        super(listener);
    }

    @Override
    public boolean isCheckNetwork() {
        return true;
    }
}
