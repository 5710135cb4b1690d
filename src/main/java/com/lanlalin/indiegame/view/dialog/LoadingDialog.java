/*
 * Loading dialog that, as soon as it is shown, cancels itself and hands off to an EnterGameDialog
 * that starts entering the game. While alive it runs a frame animation and listens for a
 * download-success message that repeats the same hand-off. Cancelling stops the animation and
 * clears DialogManager's current dialog. Because Dialog.cancel ends in dismiss, cancelling also
 * unregisters the message listener.
 */
package com.lanlalin.indiegame.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;

import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.DialogManager;

/**
 *  Loading dialog shown before entering a game
 */
public class LoadingDialog extends HideNavigationBarDialog {

    private AnimationDrawable loadingAnimation;
    private String gameName;
    private Game game;

    public LoadingDialog(Context context, String gameName) {
        super(context);
        this.gameName = gameName;
    }

    public LoadingDialog(Context context, String gameName, Game game) {
        super(context);
        this.gameName = gameName;
        this.game = game;
    }

    /**
     * Package-private so LoadingSuccessAction can call it. The game passed on is null when the
     * two-argument constructor was used.
     */
    final void openDownloadDialog(){
        cancel();
        EnterGameDialog dialog = new EnterGameDialog(context, gameName,game);
        dialog.show();
        dialog.onEnterClicked();
    }

    private void startLoadingAnimation() {
        // Requires setContentView to have run and ivLoading's background to be an
        // AnimationDrawable, otherwise the lookup or cast fails.
        loadingAnimation = (AnimationDrawable) findViewById(R.id.ivLoading).getBackground();


        if(!loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if(loadingAnimation!=null&&loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
        DialogManager.getInstance().dismissCurrentDialog();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Messenger.getDefault().unregister(this);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);

        startLoadingAnimation();

        //Continue into the game once the download has succeeded
        Messenger.getDefault().register(this, "token.download.success.enter.game", new LoadingSuccessAction(this));
    }

    @Override
    public void show() {
        super.show();
        // super.show() runs onCreate on the first show, so the animation and listener are set up
        // before this immediately cancels.
        openDownloadDialog();
    }
}
