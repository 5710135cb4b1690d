/*
 * Merges the server's third-party payment channels behind the built-in channel for
 * PayChannelListModel. Every error is forwarded to the waiting listener and logged.
 */
package com.lanlalin.indiegame.view.dialog.topup;

import android.util.Log;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.entity.PmInfo;
import com.lanlalin.indiegame.entity.ThirdPayResponse;

class PayChannelCallback extends OnResponseListener<ThirdPayResponse> {
    final PayChannelListModel owner;
    final PmInfo howeverInfo;
    final OnResponseListener listener;

    PayChannelCallback(PayChannelListModel owner, PmInfo howeverInfo, OnResponseListener listener) {
        this.owner = owner;
        this.howeverInfo = howeverInfo;
        this.listener = listener;
    }

    @Override
    public void onSuccess(ThirdPayResponse result) {
        // The response gives one currency for all channels, and it is copied onto each entry so
        // each row can build its pay URL.
        for (PmInfo info : result.getPayChannel()) {
            info.setCurrency(result.getCurrency());
        }
        // The built-in channel always stays at the top of the list.
        result.getPayChannel().add(0, howeverInfo);
        // When isShow is false, the listener is not called again and keeps the single built-in
        // entry that onLoad already delivered. The list above has still been changed in place.
        if (result.isShow()) {
            listener.onSuccess(result.getPayChannel());
        }
    }

    @Override
    public void onError(int code, String message) {
        listener.onError(code, message);
        Log.e("showErrorTip", code + ":" + message);
    }

    @Override
    public void onServerError(int statusCode) {
        listener.onServerError(statusCode);
        Log.e("showErrorTip", statusCode + ":");
    }
}
