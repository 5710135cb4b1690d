/*
 * Validates an email address and, only if it passes, requests a verification code for it; each
 * failed check shows its own error toast and stops.
 */
package com.lanlalin.indiegame.view.dialog.forgetpassword;

import android.content.Context;

import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.api.AccountApi;
import com.lanlalin.indiegame.helper.ToastHelper;

public class PasswordEmailSender {

    public void sendPasswordEmail(Context context, String email) {
        // Checked first so that CommonHelper.isEmail never receives null.
        if (email == null) {
            ToastHelper.showErrorTipShort(context, R.string.change_password_email_empty);
            return;
        }
        // Any non-null text that fails the pattern check stops here with the pattern error tip,
        // before any network call is made.
        if (!CommonHelper.isEmail(email)) {
            ToastHelper.showErrorTipShort(context, R.string.bind_email_pattern_error);
            return;
        }

        AccountApi.requestVerifyCode(context, email, new PasswordEmailListener(this, context));
    }
}
