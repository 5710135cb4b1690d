/*
 * Hands out Observable transformers for shared handling of Rx streams. Each call builds a new
 * instance.
 */
package com.lanlalin.indiegame.dispatch.transform;

import android.content.Context;

import rx.Observable;

/**
 * 对Rx Observable 统一处理
 */
public class RxTransformers {
    /**
     * 空扩展
     */
    public static <T> Observable.Transformer<T, T> emptyTransformer() {
        return new EmptyTransformer();
    }

    /**
     * 提示异常扩展
     */
    public static <T> Observable.Transformer<T, T> errorToastTransformer(Context context) {
        // The context is passed to the transformer.
        return new ErrorToastTransformer(context);
    }
}
