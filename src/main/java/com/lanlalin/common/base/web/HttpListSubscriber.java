package com.lanlalin.common.base.web;

import java.util.List;

/**
 * Request subscriber for an answer whose data is a list.
 */
public class HttpListSubscriber<T, R extends HttpResponse<List<T>>> extends BaseSubscriber<List<T>, R> {

    public HttpListSubscriber(OnResponseListener<List<T>> listener) {
        super(listener);
    }

    @Override
    public boolean isCheckNetwork() {
        return false;
    }
}
