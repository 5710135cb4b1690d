/*
 * Backs one row of the friend request list. Its download command reports a click event and opens a
 * choice dialog with cancel and go-to-download buttons. The dialog's action reports a second event
 * and opens the download page.
 */
package com.lanlalin.indiegame.friend.ui;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.FriendRequests;
import com.lanlalin.indiegame.helper.BrowserUtils;
import com.lanlalin.indiegame.helper.DialogManager;

/**
 * 好友邀请列表 item 的viewModel
 */
public class FriendRequestItemViewModel extends ListItemViewModel<FriendRequests> {

    public ReplyCommand downloadCommand = new ReplyCommand(this::showDownloadDialog);

    public FriendRequestItemViewModel(Context context, FriendRequests item) {
        super(context, item);
    }

    private void showDownloadDialog() {
        // The click event is reported before the dialog opens, so it is counted whatever the user
        // then chooses.
        ReportDataAdapter.onEvent(context, "click_agree_time");

        DialogManager.getInstance().showFourTextChoiceDialog(context,
                null,
                context.getString(R.string.download_bm_to_play),
                context.getString(R.string.cancel),
                context.getString(R.string.download_goto),
                false,
                () -> {
                    ReportDataAdapter.onEvent(context, "click_agreewin_down");
                    BrowserUtils.openDownloadPage(context);
                });
    }

    /**
     * Only calls the superclass and adds no behavior.
     */
    @Override
    public FriendRequests getItem() {
        return super.getItem();
    }
}
