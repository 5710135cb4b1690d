/*
 * Adds an error hook to EmptyTransformer's io/main-thread scheduling: when the stream fails with
 * an IOException, a toast built from the stored context shows a network error message.
 */
package com.lanlalin.indiegame.dispatch.transform;

import android.content.Context;

import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.helper.ToastHelper;

import java.io.IOException;

import rx.Observable;

/**
 * Like EmptyTransformer, and tells the user when the server can't be reached.
 */
public class ErrorToastTransformer<T> extends EmptyTransformer<T> {
    private final Context context;

    public ErrorToastTransformer(Context context) {
        this.context = context;
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        // doOnError is chained after observeOn, so the toast runs on the main thread, and it only
        // observes: the error still reaches the subscriber.
        return super.call(observable).doOnError(e -> {
            if (e instanceof IOException) {
                ToastHelper.showErrorTipText(context, HttpUtils.getHttpErrorMsg(context, 10000));
            }
        });
    }
}
