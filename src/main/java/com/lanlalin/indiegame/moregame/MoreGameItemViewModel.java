/*
 * Presents one game row in the more-games list: the constructor wires the enter and download
 * commands, then fills the online-count and genre texts from the item. Entering checks storage
 * permissions before opening the loading dialog, and download fetches the game detail, which
 * GameResponseListener shows as an info dialog.
 */
package com.lanlalin.indiegame.moregame;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ObservableField;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.utils.PermissionUtils;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.api.IndieGameRepository;
import com.lanlalin.indiegame.helper.DialogManager;

import java.util.List;

public class MoreGameItemViewModel extends ListItemViewModel<Game> {
    public ObservableField<String> onlineCountText = new ObservableField<>("");
    public ObservableField<String> gameTypesText = new ObservableField<>("");

    public ReplyCommand clickCommand;
    public ReplyCommand downloadCommand;

    public MoreGameItemViewModel(Context context, Game item) {
        super(context, item);

        clickCommand = new ReplyCommand(this::onEnterClick);
        downloadCommand = new ReplyCommand(this::loadGameDetail);

        bindGameInfo();
    }

    private void bindGameInfo() {
        onlineCountText.set(context.getString(R.string.game_online_count, item.getOnlineNumber()));

        StringBuilder builder = new StringBuilder();
        List<String> gameTypes = item.getGameTypes();
        // Joins the types with " | " and no trailing separator: ["Action", "Puzzle"] gives "Action
        // | Puzzle", and an empty list gives an empty string.
        for (int i = 0; i < gameTypes.size(); i++) {
            builder.append(gameTypes.get(i));
            if (i != gameTypes.size() - 1) {
                builder.append(" | ");
            }
        }
        gameTypesText.set(builder.toString());
    }

    private void onEnterClick() {
        // The permission check needs an Activity, so any other context skips the dialog entirely.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // The loading dialog opens only when the check returns true; request code 1001
            // identifies this permission request.
            if (PermissionUtils.checkAndApplyfPermissionActivity(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1001)){
                DialogManager.getInstance().showLoadingDialog(context, item.getGameId(), item);
            }
        }
        // The click event is reported in every case, including when permissions were missing or
        // the context was not an Activity.
        ReportDataAdapter.onEvent(context, "more_game_click_enter", item.getGameId());
    }

    private void loadGameDetail() {
        IndieGameRepository.fetchGame(context, item.getGameId(), new GameResponseListener(this));
    }

    @Override
    public Game getItem() {
        return super.getItem();
    }
}
