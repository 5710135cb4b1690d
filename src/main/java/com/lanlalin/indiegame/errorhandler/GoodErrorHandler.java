/*
 * Handles shop purchase error codes. For codes 5006 and 5007 it shows a toast about missing
 * currency and sends "receiver.money" on MessageBus. For 5004, 5008 and 5002 it shows a one-button
 * dialog with a matching message. Any other code returns without showing anything.
 */
package com.lanlalin.indiegame.errorhandler;

import android.content.Context;

import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.view.dialog.OneButtonDialog;
import com.lanlalin.messager.MessageBus;

public class GoodErrorHandler {

    public static void showError(Context context, int errorCode) {

        int showMsgResId = 0;
        OneButtonDialog dialog;

        // The same numbers mean different things in other handlers: 5006 here is a diamond
        // shortage, while CampaignErrorHandler uses it for a recharge prompt.
        switch (errorCode) {
            case 5006:
                ToastHelper.showErrorTipShort(context, R.string.diamond_not_enough);
                MessageBus.getDefault().send("receiver.money");
                return;
            case 5007:
                ToastHelper.showErrorTipShort(context, R.string.gold_not_enough);
                MessageBus.getDefault().send("receiver.money");
                return;
            case 5004:
                dialog = new OneButtonDialog(context);
                showMsgResId = R.string.good_is_sell_out;
                break;
            case 5008:
                dialog = new OneButtonDialog(context);
                showMsgResId = R.string.good_have_clothes;
                break;
            case 5002:
                dialog = new OneButtonDialog(context);
                showMsgResId = R.string.good_invalid_good_id;
                break;
            // Returning on every other code is what guarantees dialog and showMsgResId are both
            // set when the code below runs.
            default:
                return;
        }

        // Every case that reaches here has set a non-zero id, so the dialog is always shown on
        // this path.
        if (0 != showMsgResId) {
            dialog.setContent(null, context.getString(showMsgResId), null);
            dialog.show();
        }
    }
}
