/*
 * Turns failures of a web request into numeric codes for an OnResponseListener. On HTTP 401 it
 * asks AccountApi to refresh the auth token instead of reporting an error. The subclasses in this
 * package reuse this onError and the listener and command fields. After a successful refresh,
 * TokenRefreshListener reads both fields back to retry the request.
 */
package com.lanlalin.indiegame.dispatch.subscriber;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.base.web.BaseSubscriber;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.indiegame.api.AccountApi;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 网络请求异常封装
 */
public class BaseWebSubscriber<T, R extends HttpResponse<T>> extends BaseSubscriber<T, R> {

    /**
     * Receives the mapped error codes. TokenRefreshListener also calls its retry after a token
     * refresh.
     */
    protected OnResponseListener<T> listener;
    /**
     * Executed again after a successful token refresh; when null, a 401 is dropped with no refresh
     * and no callback.
     */
    protected ReplyCommand command;

    public BaseWebSubscriber(OnResponseListener<T> listener, ReplyCommand command) {
        super(listener);
        this.listener = listener;
        this.command = command;
    }

    @Override
    public boolean isCheckNetwork() {
        return false;
    }

    @Override
    public void onError(Throwable e) {
        // With no listener the error is ignored entirely; BaseSubscriber's onError is not called
        // from here.
        if (listener != null) {
            int errorCode;
            // HttpException is tested first, so it lands here even if it also matches the
            // RuntimeException branch below; a non-401 status such as 500 is passed on as the
            // error code itself.
            if (e instanceof HttpException) {
                errorCode = ((HttpException) e).code();
                if (errorCode == 401) {
                    if(command != null) {
                        // token 失效
                        AccountApi.refreshAuthToken(BaseApplication.getContext(), new TokenRefreshListener(this));
                    }
                    // Returning skips onServerError, so a 401 gives the listener no error callback
                    // here; TokenRefreshListener reports the refresh outcome instead.
                    return;
                }
            } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                //连接异常
                errorCode = 10000;
            } else if (e instanceof SocketTimeoutException || e instanceof RuntimeException) {
                //网络超时或运行时异常
                errorCode = 10001;
            } else {
                //其他错误
                errorCode = 10002;
            }
            listener.onServerError(errorCode);
        }
    }
}
