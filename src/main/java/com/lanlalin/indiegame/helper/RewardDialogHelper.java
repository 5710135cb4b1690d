/*
 * Shows two prompts that can send the user to the download page: a reward dialog and a
 * play-time-over choice dialog. In both, the dialog's listener reports analytics events and then
 * opens the download page.
 */
package com.lanlalin.indiegame.helper;

import android.app.Activity;

import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.view.dialog.RewardDialog;

public class RewardDialogHelper {

    public static void showRewardDialog(final Activity context) {
        // Returns without showing when the activity is finishing, because a dialog attached to a
        // finishing activity can fail to show.
        if(context.isFinishing()) return;
        final RewardDialog rewardDialog = new RewardDialog(context);
        rewardDialog.setContent(context.getString(R.string.ads_subpack_get_reward), null,
            context.getString(R.string.txt_say_next_time), context.getString(R.string.download_goto));
        rewardDialog.setChecked(false);
        // The listener reports the event twice, once plain and once with a "click_to_download"
        // label, before opening the page.
        rewardDialog.setClickListener(() -> {
            ReportDataAdapter.onEvent(context, "gift_win_to_download");
            ReportDataAdapter.onEvent(context, "gift_win_to_download", "click_to_download");
            BrowserUtils.openDownloadPage(context);
        });
        rewardDialog.show();
    }


    public static void showTimeOverDialog(final Activity context) {
        // Passes no title, the time-over text and two button labels to the shared dialog manager.
        // Its listener reports one event and then opens the download page.
        DialogManager.getInstance().showFourTextChoiceDialog(context,
            null, context.getString(R.string.txt_play_time_is_over),
            context.getString(R.string.txt_say_next_time), context.getString(R.string.download_goto),
            false, () -> {
                ReportDataAdapter.onEvent(context, "click_addwin_down");
                BrowserUtils.openDownloadPage(context);
            });
    }
}
