package com.lanlalin.common.base.web;

/**
 * Hands a server answer to the listener.
 */
public interface IOnResponseAdapter<T> {
    void onResponse(HttpResponse<T> response, OnResponseListener<T> listener);
}
