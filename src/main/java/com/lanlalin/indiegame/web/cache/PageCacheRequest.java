/*
 * Cached request whose value is a PageData<T>. The parameterized type is built from clazz at run
 * time, because erasure leaves no element type otherwise, and cacheMinute is passed on unchanged.
 */
package com.lanlalin.indiegame.web.cache;

import com.google.gson.reflect.TypeToken;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.pagerv.PageData;

/**
 * Cached request for a page of T.
 */
public class PageCacheRequest<T, R extends HttpResponse<PageData<T>>> extends CacheRequest<PageData<T>, R> {

    public PageCacheRequest(OnResponseListener<PageData<T>> listener, ReplyCommand command, String key, Class<T> clazz, int cacheMinute) {
        super(listener, command, key, TypeToken.getParameterized(PageData.class, clazz).getType(), cacheMinute);
    }
}
