package com.lanlalin.indiegame.web.cache;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.indiegame.api.adapter.CacheAdapter;
import com.lanlalin.indiegame.dispatch.subscriber.BaseWebSubscriber;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Request whose answer is kept under a key (the subclass returns a CacheAdapter for it). When the
 * server can't be reached, the kept answer is served instead if it is younger than cacheMinute
 * minutes.
 */
abstract class CacheRequest<T, R extends HttpResponse<T>> extends BaseWebSubscriber<T, R> {
    private final String key;
    private final Type type;
    private final int cacheMinute;

    CacheRequest(OnResponseListener<T> listener, ReplyCommand command, String key, Type type, int cacheMinute) {
        super(listener, command);
        this.key = key;
        this.type = type;
        this.cacheMinute = cacheMinute;
    }

    @Override
    public void onError(Throwable e) {
        T cached = CacheAdapter.load(key, type, cacheMinute);
        if (e instanceof IOException && cached != null && listener != null) {
            listener.onSuccess(cached);
        } else {
            super.onError(e);
        }
    }
}
