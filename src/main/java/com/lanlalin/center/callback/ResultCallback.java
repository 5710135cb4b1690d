/*
 * Callback delivering either a result of type D or an error message.
 */
package com.lanlalin.center.callback;

/**
 * description：用于返回结果
 */

public interface ResultCallback<D> {
    void onSuccess(D d);

    void onError(String info);
}
