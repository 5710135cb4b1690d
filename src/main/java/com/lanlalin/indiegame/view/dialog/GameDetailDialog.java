/*
 * A dialog that shows one Game's details and acts as its own data-binding view model: the layout
 * binds tagText and the play, cancel and praise commands on this instance. Play checks storage
 * permissions and hands the game to DialogManager's loading dialog. Praise fetches a count that
 * PraiseResponseListener writes back into game, then re-binds through binding.
 */
package com.lanlalin.indiegame.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.utils.PermissionUtils;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.GameDetailBinding;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.api.IndieGameRepository;

import java.util.List;

public class GameDetailDialog extends HideNavigationBarDialog {

    public ObservableField<String> tagText = new ObservableField<>("");
    public ReplyCommand playCommand;
    public ReplyCommand cancelCommand;
    public ReplyCommand praiseCommand;
    public Game game;
    /**
     * Package-private so PraiseResponseListener can call invalidateAll after it updates game.
     */
    GameDetailBinding binding;

    public GameDetailDialog(Context context, Game game) {
        super(context);
        playCommand = new ReplyCommand(() -> onPlay());
        cancelCommand = new ReplyCommand(() -> cancel());
        praiseCommand = new ReplyCommand(() -> onPraise());
        this.game = game;
        // Binding happens before the tags are set; tagText is observable, so the later set still
        // reaches the view.
        initView();
        showGameTypes();

    }

    /**
     * Joins the type names with " | " and adds no trailing separator, so ["Action", "PvP"] gives
     * "Action | PvP" and an empty list gives "".
     */
    private void showGameTypes() {
        StringBuilder tagsText = new StringBuilder();

        List<String> types = game.getGameTypes();
       for (int i = 0; i < types.size(); i++) {
            String type = types.get(i);
            tagsText.append(type);
            if (i != types.size() - 1) {
                tagsText.append(" | ");
            }
        }
        tagText.set(tagsText.toString());
    }

    private void onPlay() {

        // The loading dialog opens only for an Activity host and only when PermissionUtils' check
        // with request code 1001 returns true; the click event is reported in every case.
        if (context instanceof Activity) {
            if (PermissionUtils.checkAndApplyfPermissionActivity(((Activity) context), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1001)) {
                DialogManager.getInstance().showLoadingDialog(context, game.getGameId(), game);
            }
        }
        ReportDataAdapter.onEvent(context, "more_game_click_enter", game.getGameId());

    }

    private void onPraise() {
        // The returned count arrives on PraiseResponseListener, which also marks the game
        // appreciated.
        IndieGameRepository.fetchCount(context, game.getGameId(), new PraiseResponseListener(this));

    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_game_detail, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }
}
