/*
 * A BaseWebSubscriber for HttpResponse<Dispatch> that forwards results to a listener, with an
 * optional retry command. Its only change from the base class is to return true from
 * isCheckNetwork.
 */
package com.lanlalin.indiegame.api;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.entity.Dispatch;
import com.lanlalin.indiegame.dispatch.subscriber.BaseWebSubscriber;

final class DispatchSubscriber extends BaseWebSubscriber<Dispatch, HttpResponse<Dispatch>> {

    DispatchSubscriber(OnResponseListener listener, ReplyCommand retryCommand) {
        super(listener, retryCommand);
    }

    @Override
    public boolean isCheckNetwork() {
        return true;
    }

}
