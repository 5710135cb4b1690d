/*
 * Backs one row of the recommended friend list. At construction it joins the item's game id
 * strings into gameNames, one per line. Its add-friend command reports a click event and opens a
 * cancel or go-to-download dialog. The dialog's action reports another event and opens the
 * download page.
 */
package com.lanlalin.indiegame.friend.ui;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.RecommendFriendEntity;
import com.lanlalin.indiegame.helper.BrowserUtils;
import com.lanlalin.indiegame.helper.DialogManager;

import java.util.List;

/**
 * 推荐好友item的viewModel
 */
public class RecommendFriendItemViewModel extends ListItemViewModel<RecommendFriendEntity> {
    public ObservableField<String> gameNames = new ObservableField<>("");
    public ReplyCommand addFriendCommand = new ReplyCommand(this::showAddFriendDialog);

    public RecommendFriendItemViewModel(Context context, RecommendFriendEntity item) {
        super(context, item);

        // A null or empty id list leaves gameNames at its initial "".
        List<String> gameIds = item.getGameId();
        if (gameIds != null && gameIds.size() > 0) {
            int length = gameIds.size();
            for (int i = 0; i < length; i++) {
                // Only the last id is added without a newline. For example, ["a","b","c"] gives
                // "a\nb\nc", and ["a"] gives "a".
                if (i == length - 1) {
                    gameNames.set(gameNames.get() + gameIds.get(i));
                } else {
                    gameNames.set(gameNames.get() + gameIds.get(i) + "\n");
                }
            }
        }
    }

    private void showAddFriendDialog() {
        // As in the request row, the event fires before the dialog, so every tap is counted.
        ReportDataAdapter.onEvent(context, "click_add_friend_time");

        DialogManager.getInstance().showFourTextChoiceDialog(context,
                null,
                context.getString(R.string.download_bm_to_play),
                context.getString(R.string.cancel),
                context.getString(R.string.download_goto),
                false,
                () -> {
                    ReportDataAdapter.onEvent(context, "click_addwin_down");
                    BrowserUtils.openDownloadPage(context);
                });
    }
}
