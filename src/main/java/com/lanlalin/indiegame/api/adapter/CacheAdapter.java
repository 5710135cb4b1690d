package com.lanlalin.indiegame.api.adapter;

import android.content.Context;

import com.google.gson.Gson;
import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.IOnResponseAdapter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.SharedUtils;

import java.lang.reflect.Type;

/**
 * Passes the answer on like DataOnResponseAdapter and keeps the data of a success under its key,
 * so that the cache requests can serve it when the server can't be reached.
 */
public class CacheAdapter<T> implements IOnResponseAdapter<T> {
    private final String key;

    public CacheAdapter(String key) {
        this.key = key;
    }

    @Override
    public void onResponse(HttpResponse<T> response, OnResponseListener<T> listener) {
        if (response.isSuccess()) {
            Context context = BaseApplication.getContext();
            SharedUtils.putString(context, key, new Gson().toJson(response.getData()));
            SharedUtils.putLong(context, key + ".time", System.currentTimeMillis());
            listener.onSuccess(response.getData());
        } else {
            listener.onError(response.getCode(), response.getMessage());
        }
    }

    /**
     * The data kept under key, or null when there is none or it is older than cacheMinute minutes
     * (0: any age).
     */
    public static <T> T load(String key, Type type, int cacheMinute) {
        Context context = BaseApplication.getContext();
        String json = SharedUtils.getString(context, key, null);
        long age = System.currentTimeMillis() - SharedUtils.getLong(context, key + ".time");
        if (json == null || (cacheMinute > 0 && age > cacheMinute * 60000L)) {
            return null;
        }
        return new Gson().fromJson(json, type);
    }
}
