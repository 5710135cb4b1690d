/*
 * Reacts to campaign and chest error codes. Some codes open a dialog, 5007 shows a text toast, and
 * others choose a string for a short error toast. Codes it does not list are ignored.
 */
package com.lanlalin.indiegame.errorhandler;

import android.content.Context;

import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.helper.TemplateLandNavigator;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.topup.TopUpFragment;

public class CampaignErrorHandler {

    public static void showError(Context context, int errorCode) {
        int errorTipResId = 0;

        switch (errorCode) {
            case 5006:
                // Shows the recharge prompt, and its click opens TopUpFragment in a template page
                // titled with the top-up text. The tip id stays 0, so no toast is added.
                DialogManager.getInstance().showMessageDialogWithClick(context, context.getString(R.string.chest_go_recharge),
                        () -> TemplateLandNavigator.startTemplateLand(context, TopUpFragment.class, null, context.getString(R.string.top_up_bcube)));
                break;
            // Uses a text toast directly, so the tip id stays 0 and the toast below is skipped.
            case 5007:
                ToastHelper.showErrorTipText(context, context.getString(R.string.chest_go_vip));
                break;
            case 10:
                errorTipResId = R.string.campaign_task_received;
                break;
            case 8008:
                errorTipResId = R.string.chest_limit;
                break;
            case 8002:
                // Shows a message dialog, and the tip id stays 0 so no second toast appears.
                DialogManager.getInstance().showMessageDialog(context, context.getString(R.string.campaign_not_enough_integral));
                break;
            default:
                break;
        }

        // Only codes 10 and 8008 reach this point with a non-zero id.
        if (0 != errorTipResId) {
            ToastHelper.showErrorTipShort(context, errorTipResId);
        }
    }
}
