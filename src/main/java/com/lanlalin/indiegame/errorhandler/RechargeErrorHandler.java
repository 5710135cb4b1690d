/*
 * Shows a short error toast for recharge failures: 5001 for an invalid order and 5002 for an
 * invalid goods id. Other codes show nothing.
 */
package com.lanlalin.indiegame.errorhandler;

import android.content.Context;

import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.ToastHelper;

public class RechargeErrorHandler {

    public static void showError(Context context, int errorCode) {
        // Left at 0 for unmapped codes, so the toast below is skipped.
        int errorTipResId = 0;

        switch (errorCode) {
            case 5001:
                errorTipResId = R.string.recharge_invalid_order;
                break;
            case 5002:
                errorTipResId = R.string.good_invalid_good_id;
                break;
            default:
                break;
        }

        if (0 != errorTipResId) {
            ToastHelper.showErrorTipShort(context, errorTipResId);
        }
    }
}
