package com.lanlalin.common.web.adapter;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.IOnResponseAdapter;
import com.lanlalin.common.base.web.OnResponseListener;

/**
 * Passes the data of a success to onSuccess, and the code and message of any other answer to
 * onError.
 */
public class DataOnResponseAdapter<T> implements IOnResponseAdapter<T> {
    @Override
    public void onResponse(HttpResponse<T> response, OnResponseListener<T> listener) {
        if (response.isSuccess()) {
            listener.onSuccess(response.getData());
        } else {
            listener.onError(response.getCode(), response.getMessage());
        }
    }
}
