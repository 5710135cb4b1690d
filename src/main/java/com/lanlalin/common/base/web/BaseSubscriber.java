/*
 * Turns an rx request stream into listener calls: onStart can cancel when offline, onNext hands
 * each answer to a fresh adapter from getOnResponseAdapter(), and onError maps the exception to a
 * number. With a null listener, every result is dropped.
 */
package com.lanlalin.common.base.web;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.utils.NetworkUtil;
import com.lanlalin.common.web.adapter.DataOnResponseAdapter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber of a request: the answer goes through getOnResponseAdapter() to the listener, a
 * failure becomes one code for onServerError.
 */
public abstract class BaseSubscriber<T, R extends HttpResponse<T>> extends Subscriber<R> {

    private final OnResponseListener<T> listener;

    public BaseSubscriber(OnResponseListener<T> listener) {
        this.listener = listener;
    }

    /**
     * True to fail at once with 10000, without a request, when the device is offline.
     */
    public abstract boolean isCheckNetwork();

    /**
     * A new adapter is built for each answer; subclasses override this method to change how
     * answers reach the listener.
     */
    public IOnResponseAdapter<T> getOnResponseAdapter() {
        return new DataOnResponseAdapter<>();
    }

    @Override
    public void onStart() {
        if (isCheckNetwork() && !NetworkUtil.isNetworkConnected(BaseApplication.getContext())) {
            unsubscribe();
            if (listener != null) {
                listener.onServerError(10000);
            }
        }
    }

    @Override
    public void onNext(R response) {
        if (listener != null) {
            getOnResponseAdapter().onResponse(response, listener);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (listener == null) {
            return;
        }
        int code;
        // HttpException is tested first, so a 404 answer reaches onServerError as 404. A
        // SocketTimeoutException falls to 10001, and a plain IOException, for example, to 10002.
        if (e instanceof HttpException) {
            code = ((HttpException) e).code();
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            code = 10000;
        } else if (e instanceof SocketTimeoutException || e instanceof RuntimeException) {
            code = 10001;
        } else {
            code = 10002;
        }
        listener.onServerError(code);
    }

    @Override
    public void onCompleted() {
    }
}
