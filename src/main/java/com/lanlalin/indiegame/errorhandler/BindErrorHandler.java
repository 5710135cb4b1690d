/*
 * Shows a short error toast for account binding failures, mapping codes 107 and 111 to 116 to
 * string resources. Any other code shows nothing.
 */
package com.lanlalin.indiegame.errorhandler;

import android.content.Context;

import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.ToastHelper;

public class BindErrorHandler {

    public static void showError(Context context, int errorCode) {
        // Stays 0 for unmapped codes; a real resource id is never 0, so the check below skips the
        // toast.
        int tipResId = 0;
        switch (errorCode) {
            case 107:
                tipResId = R.string.bind_phone_code_error;
                break;
            case 112:
                tipResId = R.string.bind_email_not_exist;
                break;
            case 113:
                tipResId = R.string.bind_email_has_bind;
                break;
            case 114:
                tipResId = R.string.bind_email_user_has_bind;
                break;
            case 115:
                tipResId = R.string.bind_email_never_bind_email;
                break;
            case 116:
                tipResId = R.string.change_password_email_not_bind;
                break;
            // Listed out of numeric order, but switch order has no effect on which case matches.
            case 111:
                tipResId = R.string.bind_email_pattern_error;
                break;
            default:
                break;
        }

        if (0 != tipResId) {
            ToastHelper.showErrorTipShort(context, tipResId);
        }
    }
}
