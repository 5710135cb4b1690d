/*
 * Routes the token reply for EnterGameDialog back into its view model. A token closes the dialog,
 * records the region as the latest one and launches the game. An error stops the loading
 * animation, then branches on the code to a login prompt, an update prompt, a map-not-found
 * notice, a toast or the bound error message.
 */
package com.lanlalin.indiegame.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.listener.OnViewClickListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.MiniGameToken;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.ActivityNavigator;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.entity.AppInfoCenter;

class EnterGameResponseListener extends OnResponseListener<MiniGameToken> {

    /**
     * Reaches the outer dialog through owner, for its context and dismiss.
     */
    final EnterGameDialog.EnterGameViewModel viewModel;

    EnterGameResponseListener(EnterGameDialog.EnterGameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(MiniGameToken token) {
        // The dialog closes before launch. Region 0 is stored as "1001" and any other region as
        // its decimal text, so 42 becomes "42".
        viewModel.owner.dismiss();
        AppInfoCenter.newInstance().setLatelyRegion(token.getRegion() == 0 ? "1001" : String.valueOf(token.getRegion()));

        viewModel.enterGame(token);
    }

    @Override
    public void onError(int code, String message) {

        // Loading stops first in every branch, so the dialog never keeps animating after an error.
        viewModel.stopLoading();
        if (code == 7) {
            // Code 7 casts the context to Activity, so this branch needs an Activity host; the
            // dialog stays open.
            ActivityNavigator.showLoginTip((Activity) viewModel.owner.context, viewModel.owner.context.getString(R.string.play_game_after_login));
        } else if (code == 2009) {
            // Code 2009 offers an update whose click listener opens the app's store page, and this
            // dialog closes while the prompt shows.
            TwoButtonDialog twoButtonDialog = new TwoButtonDialog(viewModel.owner.context);
            twoButtonDialog.setContent("", viewModel.owner.context.getString(R.string.play_game_after_update), "", viewModel.owner.context.getString(R.string.dialog_button_update));
            twoButtonDialog.setClickListener(new OnViewClickListener() {
                @Override
                public void onClick() {
                    viewModel.owner.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lanlalin.indiegame.blockFortnite")));
                }
            });
            twoButtonDialog.show();
            viewModel.owner.dismiss();
        }else if(code ==2 || code ==4 ){
            // Codes 2 and 4 close this dialog and show a one-button map-not-found notice.
            viewModel.owner.dismiss();
            OneButtonDialog da = new OneButtonDialog(viewModel.owner.context);
            da.setContent("", viewModel.owner.context.getString(R.string.enter_mini_game_map_not_found), "");
            da.show();
        } else {
            // Any other code only toasts the mapped HTTP error text and leaves the dialog open.
            ToastHelper.showErrorTipText(viewModel.owner.context, HttpUtils.getHttpErrorMsg(viewModel.owner.context, code));
        }
    }

    @Override
    public void onServerError(int code) {
        viewModel.stopLoading();

        // Code 2 stops loading without setting errorMessage; any other code shows the mapped HTTP
        // message in the bound field.
        if (code != 2) {
            viewModel.errorMessage.set(HttpUtils.getHttpErrorMsg(viewModel.owner.context, code));
        }
    }
}
