/*
 * Holds the game screen's bindable state and click commands, and forwards the host's lifecycle to
 * the GL surface view, the ad manager and the game ad launcher. Pause and resume pass the bound
 * activity to AdManager and to the GL view when one is set. Resume also refreshes the inbox red
 * point, shows the campaign logo into adTitle and lets the launcher resume ads. Destroy tears
 * everything down in a fixed order, and the null checks let each step run even when the view,
 * timer, controller or launcher was never set.
 */
package com.lanlalin.indiegame.friend.callback;

import android.app.Activity;

import androidx.databinding.ObservableField;

import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.AdManager;
import com.lanlalin.indiegame.christmas.CampaignLogoManager;
import com.lanlalin.indiegame.view.start.home.RedPointRequester;
import com.lanlalin.messager.MessageBus;

import java.util.Timer;

public class GameActivityViewModel extends ViewModel {
    private Activity activity;
    private Timer timer;
    private RedPointRequester inboxTipsController;
    private GameAdLauncher gameAdLauncher;

    public ObservableField<Boolean> isNetworkOk;

    public ObservableField<Boolean> isAdLoading;

    public ObservableField<Boolean> isGameStarted;

    public ObservableField<Boolean> isSoundOn;

    public ObservableField<Boolean> isRewardReady;

    public ObservableField<Integer> rewardCount;

    public ReplyCommand inboxCommand;
    public ReplyCommand collectCommand;

    public ReplyCommand signInCommand;

    public ReplyCommand backCommand;

    public ReplyCommand playCommand;

    public ReplyCommand closeCommand;

    public ReplyCommand settingsCommand;

    public ReplyCommand adCommand;

    public ReplyCommand refreshCommand;

    public ReplyCommand shareCommand;

    public ReplyCommand inviteCommand;

    public ReplyCommand moreGameCommand;

    public ReplyCommand helpCommand;

    public ReplyCommand rewardCommand;

    public ObservableField<String> adTitle;

    public ObservableField<String> adSubtitle;

    public ObservableField<String> adButtonText;

    public ObservableField<Boolean> isVibrationOn;

    public EchoesGLSurfaceView glSurfaceView;

    /**
     * Calls onDestroy on the GL view and then drops the reference, so a second call finds null and
     * does nothing.
     */
    private void releaseGlView() {
        if (glSurfaceView != null) {
            glSurfaceView.onDestroy();
            glSurfaceView = null;
        }
    }

    /**
     * Cancels the timer and clears the field, which makes repeated teardown calls harmless.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        // All five teardown steps share one try block: if any step throws, the steps after it are
        // skipped and the exception is only printed.
        try {
            cancelTimer();
            Messenger.getDefault().unregister(this);
            AdManager.getInstance().onDestroy(activity);
            releaseGlView();
            // Unregistration here is keyed by this object's hashCode(), so it only matches a
            // registration made with that same key.
            MessageBus.getInstance().unregister(hashCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        if (glSurfaceView != null) {
            glSurfaceView.onPause();
        }
        AdManager.getInstance().onPause(activity);
    }

    @Override
    public void onResume() {
        if (glSurfaceView != null) {
            glSurfaceView.onResume();
        }
        if (inboxTipsController != null) {
            inboxTipsController.checkEmailRedPoint(activity);
        }
        CampaignLogoManager.getInstance().showLogoOnce(activity, adTitle);
        AdManager.getInstance().onResume(activity);

        if (gameAdLauncher != null) {
            gameAdLauncher.resumeAds();
        }
    }
}
