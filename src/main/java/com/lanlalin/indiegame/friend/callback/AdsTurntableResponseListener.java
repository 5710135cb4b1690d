/*
 * Handles the reply to a request for turntable entries. On success it stores the list on the
 * parent launcher and passes it to the optional callback. On failure it shows the error through
 * the ads error handler.
 */
package com.lanlalin.indiegame.friend.callback;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.errorhandler.AdsErrorHandler;
import com.lanlalin.indiegame.entity.AdsTurntableInfo;
import com.lanlalin.indiegame.interfaces.Callback;

import java.util.List;

class AdsTurntableResponseListener extends OnResponseListener<List<AdsTurntableInfo>> {
    final GameAdLauncher parent;
    final Callback callback;
    final Context context;

    AdsTurntableResponseListener(GameAdLauncher parent, Callback callback, Context context) {
        this.parent = parent;
        this.callback = callback;
        this.context = context;
    }

    public void onError(int code, String message) {
        // Error code 2022 shows nothing. Every other code goes to the ads error handler.
        if (code != 2022) {
            AdsErrorHandler.showError(context, code);
        }
    }

    public void onServerError(int code) {
        AdsErrorHandler.showHttpError(context, code);
    }

    @Override
    public void onSuccess(List<AdsTurntableInfo> result) {
        // The list is assigned before the callback runs, so it is already on the parent when the
        // callback is invoked.
        parent.turntableInfos = result;
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
