/*
 * Cached request whose value is a List<T>. It builds the List<T> type from clazz with Gson's
 * TypeToken, so the kept answer can be read back as that type, and passes cacheLife on as the age
 * limit in minutes.
 */
package com.lanlalin.indiegame.web.cache;

import com.google.gson.reflect.TypeToken;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;

import java.util.List;

/**
 * Cached request for a list of T.
 */
public class ListCacheRequest<T, R extends HttpResponse<List<T>>> extends CacheRequest<List<T>, R> {

    public ListCacheRequest(OnResponseListener<List<T>> listener, ReplyCommand<String> command, String key, Class<T> clazz, int cacheLife) {
        super(listener, command, key, TypeToken.getParameterized(List.class, clazz).getType(), cacheLife);
    }
}
