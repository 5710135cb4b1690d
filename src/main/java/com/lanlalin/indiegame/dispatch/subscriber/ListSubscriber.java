package com.lanlalin.indiegame.dispatch.subscriber;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;

import java.util.List;

/**
 * Fixes the response data to a List of T and reports false to BaseSubscriber's isCheckNetwork
 * hook. Errors and token refresh come unchanged from BaseWebSubscriber.
 */
public class ListSubscriber<T, R extends HttpResponse<List<T>>>  extends BaseWebSubscriber<List<T>,R> {

    public ListSubscriber(OnResponseListener<List<T>> listener, ReplyCommand command) {
        super(listener, command);
    }

    @Override
    public boolean isCheckNetwork() {
        return false;
    }
}
