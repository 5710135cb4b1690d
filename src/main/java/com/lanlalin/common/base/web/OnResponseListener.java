package com.lanlalin.common.base.web;

/**
 * Result of a request. onError gets the server's code and message when the answer is not a
 * success; onServerError gets the HTTP status, or 10000 when the server can't be reached, 10001 on
 * a timeout or a runtime failure, 10002 on any other failure.
 */
public abstract class OnResponseListener<T> {

    public abstract void onSuccess(T data);

    public abstract void onError(int code, String message);

    public abstract void onServerError(int code);

    /**
     * Called before the request is sent again after the token was refreshed.
     */
    public void retry() {
    }
}
