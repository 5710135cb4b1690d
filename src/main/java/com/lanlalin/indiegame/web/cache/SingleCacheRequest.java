package com.lanlalin.indiegame.web.cache;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;

/**
 * Cached request for one T; the kept answer is served at any age.
 */
public class SingleCacheRequest<T, R extends HttpResponse<T>> extends CacheRequest<T, R> {

    public SingleCacheRequest(OnResponseListener<T> listener, ReplyCommand<String> command, String key, Class<T> clazz) {
        super(listener, command, key, clazz, 0);
    }
}
