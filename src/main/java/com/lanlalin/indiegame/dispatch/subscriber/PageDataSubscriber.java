package com.lanlalin.indiegame.dispatch.subscriber;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.pagerv.PageData;

/**
 * Fixes the response data to a PageData of T and reports false to BaseSubscriber's isCheckNetwork
 * hook. Error mapping and the 401 token refresh come unchanged from BaseWebSubscriber.
 */
public class PageDataSubscriber<T, R extends HttpResponse<PageData<T>>>  extends BaseWebSubscriber<PageData<T>,R>{

    public PageDataSubscriber(OnResponseListener<PageData<T>> listener, ReplyCommand command) {
        super(listener, command);
    }

    @Override
    public boolean isCheckNetwork() {
        return false;
    }

}
