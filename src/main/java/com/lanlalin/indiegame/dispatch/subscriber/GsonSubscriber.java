/*
 * Delivers a response to its listener by result code: code 1 goes to onSuccess with the data, code
 * 1002 goes to onError with the data serialized by Gson, and any other code goes to onError with
 * the server message.
 */
package com.lanlalin.indiegame.dispatch.subscriber;

import com.google.gson.Gson;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;

/**
 * 网络请求异常封装
 */
public class GsonSubscriber<T, R extends HttpResponse<T>> extends BaseWebSubscriber<T, R> {

    public GsonSubscriber(OnResponseListener<T> listener) {
        // No command is passed, so a 401 from this subscriber never triggers a token refresh or
        // any callback.
        super(listener,null);
    }

    @Override
    public boolean isCheckNetwork() {
        return false;
    }

    @Override
    public void onNext(R response) {
        // BaseSubscriber's onNext is not called, so this method alone decides what the listener
        // receives.
        if (listener != null) {
            if (response.getCode() == 1) {
                listener.onSuccess(response.getData());
            } else {
                if (response.getCode() == 1002) {
                    // For 1002 the payload itself is sent as a JSON string in place of the
                    // message, for example a data map becomes text like {"k":"v"}.
                    listener.onError(response.getCode(), new Gson().toJson(response.getData()));
                }else {
                    listener.onError(response.getCode(), response.getMessage());
                }
            }
        }
    }
}
