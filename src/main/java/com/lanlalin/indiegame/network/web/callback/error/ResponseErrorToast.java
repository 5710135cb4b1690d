package com.lanlalin.indiegame.network.web.callback.error;

import android.content.Context;

import com.lanlalin.indiegame.errorhandler.AdsErrorHandler;
import com.lanlalin.indiegame.errorhandler.CampaignErrorHandler;

/**
 * Error tips of the campaign requests: showError for a server code, showServerError for a failed
 * request.
 */
public class ResponseErrorToast {

    public static void showError(Context context, int code) {
        CampaignErrorHandler.showError(context, code);
    }

    public static void showServerError(Context context, int code) {
        AdsErrorHandler.showHttpError(context, code);
    }
}
