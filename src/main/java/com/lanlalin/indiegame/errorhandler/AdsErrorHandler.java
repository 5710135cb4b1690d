/*
 * Maps ad and reward error codes from the server to short error toasts, and turns HTTP error codes
 * into toast text through HttpUtils.
 */
package com.lanlalin.indiegame.errorhandler;

import android.content.Context;

import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.ToastHelper;

public class AdsErrorHandler {

    /**
     * Unlisted codes leave the id at 0 and show nothing. Android resource ids are never 0, so 0
     * safely means "no message".
     */
    public static void showError(Context context, int errorCode) {
        int errorTipResId = 0;

        switch (errorCode) {
            // For example 7012 selects sign_in_has_get, which is then shown as a short error toast
            // below.
            case 7012:
                errorTipResId = R.string.sign_in_has_get;
                break;
            case 2008:
                errorTipResId = R.string.game_detail_appreciation_game_not_play;
                break;
            case 2022:
                errorTipResId = R.string.ads_not_expired;
                break;
            case 2023:
                errorTipResId = R.string.turntable_get_max;
                break;
            case 2024:
                errorTipResId = R.string.ads_remain_time_no_limit;
                break;
            case 2025:
                errorTipResId = R.string.ads_remain_time_get_max;
                break;
            default:
                break;
        }

        if (0 != errorTipResId) {
            ToastHelper.showErrorTipShort(context, errorTipResId);
        }
    }

    public static void showHttpError(Context context, int errorCode) {
        // The text comes straight from HttpUtils for any code, so unlike showError there is no
        // silent case here.
        ToastHelper.showErrorTipText(context, HttpUtils.getHttpErrorMsg(context, errorCode));
    }
}
