/*
 * Handles tribe and dress error codes. Most codes choose a string for a short error toast. Code
 * 6001 instead opens a two-button VIP dialog, and code 2 is ignored.
 */
package com.lanlalin.indiegame.errorhandler;

import android.content.Context;

import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.view.dialog.TwoButtonDialog;

public class TribeErrorHandler {

    public static void showError(Context context, int errorCode) {
        int errorTipResId = 0;

        // There is no default branch: an unlisted code keeps the id at 0, so nothing is shown.
        switch (errorCode) {
            case 4005:
                errorTipResId = R.string.user_no_dress_info;
                break;
            case 4003:
                errorTipResId = R.string.tribe_no_dress_info;
                break;
            case 7006:
                errorTipResId = R.string.tribe_not_wear_no_clan;
                break;
            case 7008:
                errorTipResId = R.string.tribe_no_level;
                break;
            case 6001:
                // Shows the VIP-level message, passing the VIP pay title as the last dialog
                // argument, then returns so no toast follows.
                TwoButtonDialog dialog = new TwoButtonDialog(context);
                dialog.setContent(context.getString(R.string.vip_level_not_enough), null, null,
                        context.getString(R.string.vip_pay_title));
                dialog.show();
                return;
            // Code 2 is ignored on purpose, unlike the unlisted codes that merely fall through
            // with id 0.
            case 2:
                return;
            case 7:
                errorTipResId = R.string.not_login;
                break;
        }

        if (0 != errorTipResId) {
            ToastHelper.showErrorTipShort(context, errorTipResId);
        }
    }
}
