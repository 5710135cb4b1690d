/*
 * Logs the outcome of the request it is attached to under the tag "countDaily", at error level on
 * all three paths; it stores nothing and ignores the response body.
 */
package com.lanlalin.indiegame.view.activity.start;

import android.util.Log;

import com.lanlalin.common.base.web.OnResponseListener;

class CountDailyCallback extends OnResponseListener {
    final StartRequester requester;

    CountDailyCallback(final StartRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onSuccess(Object result) {
        Log.e("countDaily", "Success");
    }

    @Override
    public void onError(int code, String message) {
        Log.e("countDaily", message);
    }

    @Override
    public void onServerError(int code) {
        Log.e("countDaily", "Failed");
    }
}
