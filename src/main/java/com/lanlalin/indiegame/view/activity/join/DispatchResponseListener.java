/*
 * Receives the server's dispatch reply for a game and either starts the game through the view
 * model or reacts to the failure. On success it passes the Dispatch to
 * EnterGameViewModel.enterGame and stores the region as the latest one. On failure it updates the
 * bound status text, shows a login tip, an update prompt or a failure dialog. Failures that end
 * the flow set the view model's finished flag so bound views can react.
 */
package com.lanlalin.indiegame.view.activity.join;

import android.content.Intent;
import android.net.Uri;

import com.lanlalin.blockmango.GameFailedDialog;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.listener.OnViewClickListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.Dispatch;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.AppInfoCenter;
import com.lanlalin.indiegame.helper.ActivityNavigator;
import com.lanlalin.indiegame.view.dialog.TwoButtonDialog;

/**
 * Handles the dispatch reply. Error codes 2 and 2009 keep the screen open, and every other
 * failure closes it.
 */
class DispatchResponseListener extends OnResponseListener<Dispatch> {
    /**
     * Shared view model: this listener reads and writes its activity, statusText and finished
     * fields.
     */
    final EnterGameViewModel viewModel;

    DispatchResponseListener(EnterGameViewModel enterGameViewModel) {
        this.viewModel = enterGameViewModel;
    }

    @Override
    public void onSuccess(Dispatch dispatch) {
        this.viewModel.enterGame(dispatch);
        // A null or empty region falls back to "1001", so the stored latest region is never empty.
        // It runs after enterGame, so it is stored only if that call returns normally.
        AppInfoCenter.newInstance().setLatelyRegion((dispatch.region == null || "".equals(dispatch.region)) ? "1001" : dispatch.region);
    }

    @Override
    public void onError(int errorCode, String error) {
        // Code 2 only changes the status text; nothing is retried and finished stays false.
        if (errorCode == 2) {
            this.viewModel.statusText.set(this.viewModel.activity.getString(R.string.create_game));
        } else if (errorCode == 7) {
            ActivityNavigator.showLoginTip(this.viewModel.activity, this.viewModel.activity.getString(R.string.play_game_after_login));
            // The tip is shown and the activity is finished at once, without waiting for the user.
            this.viewModel.activity.finish();
            this.viewModel.finished.set(Boolean.valueOf(true));
        } else if (errorCode == 2009) {
            TwoButtonDialog dialog = new TwoButtonDialog(this.viewModel.activity);
            dialog.setContent("", this.viewModel.activity.getString(R.string.play_game_after_update), "", this.viewModel.activity.getString(R.string.dialog_button_update));
            dialog.setClickListener(new OnViewClickListener() {
                @Override
                public void onClick() {
                    // Opens the store listing with an ACTION_VIEW intent. The dialog does not
                    // finish the activity, so the user can come back to this screen.
                    DispatchResponseListener.this.viewModel.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.lanlalin.indiegame.blockFortnite")));
                }
            });
            dialog.show();
        } else {
            // The message is looked up by HttpUtils from the code. The activity closes only when
            // the dialog button is tapped, while finished is set right away.
            new GameFailedDialog(this.viewModel.activity).setText(HttpUtils.getHttpErrorMsg(this.viewModel.activity, errorCode)).setOnClickListener(view -> this.viewModel.activity.finish()).show();
            this.viewModel.finished.set(Boolean.valueOf(true));
        }
    }

    @Override
    public void onServerError(int code) {
        // The code is ignored; every server error shows the same connection failure text.
        new GameFailedDialog(this.viewModel.activity).setText(R.string.connect_server_failure_error).setOnClickListener(view -> this.viewModel.activity.finish()).show();
        this.viewModel.finished.set(Boolean.valueOf(true));
    }
}
