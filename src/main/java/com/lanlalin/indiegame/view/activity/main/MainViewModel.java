/*
 * Drives the main screen. It adds the start fragment, tracks which fragment is shown, and turns
 * Messenger and MessageBus messages into reports, account resets, ad loads and dialogs. It also
 * owns the play-time timer: "token.authentication" or "token.authentication.post" starts it, and
 * "token.authentication.success" or onDestroy stops it. Each AuthenticationTimerTask tick updates
 * authMinutes here and posts dialog text back to this class. PageChangeListener reaches
 * switchFragment through the package-private startGameFragment field.
 */
package com.lanlalin.indiegame.view.activity.main;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.app.BaseFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.indiegame.AdManager;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.friend.callback.GameAdLauncher;
import com.lanlalin.indiegame.view.start.home.StartGameFragment;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.view.dialog.AuthenticationDialog;
import com.lanlalin.indiegame.view.dialog.WallowDialog;
import com.lanlalin.indiegame.view.dialog.login.AccountController;
import com.lanlalin.messager.MessageBus;

import java.util.Timer;

public class MainViewModel extends ViewModel {

    MainActivity activity;
    StartGameFragment startGameFragment;
    private BaseFragment currentFragment;
    private WallowDialog authDialog;
    /**
     * Minutes of play counted so far. It is restored from preferences when the timer starts and
     * raised once a minute by AuthenticationTimerTask on the timer's thread.
     */
    int authMinutes;
    /**
     * Non-null only while a play-time timer is scheduled; startAuthTimer checks it, so at most one
     * runs at a time.
     */
    private Timer authTimer;

    public MainViewModel(MainActivity activity) {
        this.activity = activity;

        SharedUtils.putBoolean(activity, "is.show.ads", false);
        AdManager.getInstance().init(activity);

        // Must come before switchFragment, which shows startGameFragment and would otherwise get
        // null.
        addStartGameFragment();
        registerMessages();
        switchFragment(startGameFragment);
        authDialog = new WallowDialog(activity);
    }

    /**
     * Hides the current fragment, shows the given one, and records it as current. A message may
     * arrive while another activity covers this one and its state is saved, so state loss is allowed.
     */
    final void switchFragment(BaseFragment fragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    private void registerPageListener() {
        //注册切换页面的监听
        MessageBus.getInstance().register(hashCode(), "token.change.main.page", new PageChangeListener(this));
    }

    private void addStartGameFragment() {
        if (startGameFragment == null) {
            startGameFragment = new StartGameFragment();

            FragmentManager fragmentManager = activity.getSupportFragmentManager();

            if (startGameFragment.isAdded() || fragmentManager.findFragmentByTag("StartGameFragment") != null) {
                return;
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Added hidden; the constructor's later switchFragment call shows it in a separate
            // transaction.
            transaction.add(R.id.rlMain, startGameFragment, "StartGameFragment");
            transaction.hide(startGameFragment);
            transaction.commit();
        }
    }

    private void registerMessages() {
        registerPageListener();

        Messenger.getDefault().register(this, "token.android.device.id.type", String.class, s -> {
            ReportDataAdapter.onEvent(activity, "android.device.id.type", s);
        });
        // The game process's reports: "main", or "main,child" with the child as the event's value.
        Messenger.getDefault().register(this, "token.event.main.event", String.class, s -> {
            // The limit of 2 keeps any further commas in the value: "levelup,stage,3" reports
            // event "levelup" with value "stage,3".
            String[] event = s.split(",", 2);
            if (event.length > 1) {
                ReportDataAdapter.onEvent(activity, event[0], event[1]);
            } else {
                ReportDataAdapter.onEvent(activity, event[0]);
            }
        });
        Messenger.getDefault().register(this, "token.repeat.login", () -> {
            // Clears the login flag and token and saves them, then returns to the start page and
            // shows the rating dialog.
            AccountCenter.newInstance().login.set(false);
            AccountCenter.newInstance().token.set("");
            AccountCenter.putAccountInfo();
            switchFragment(startGameFragment);
            DialogManager.getInstance().showRatingDialog(activity);
        });

        Messenger.getDefault().register(this, "token.refresh.money", () -> new GameAdLauncher().loadSplashAd(activity));
        Messenger.getDefault().register(this, "token.refresh.user.info", () ->
                new AccountController().updateUserInfo(activity, null)
        );

        Messenger.getDefault().register(this, "token.authentication", this::startAuthTimer);
        Messenger.getDefault().register(this, "token.authentication.post", () -> {
            startAuthTimer();
            if (AccountCenter.newInstance().authentication.get().intValue() != 1) {
                new AuthenticationDialog(activity).show();
            }
        });

        Messenger.getDefault().register(this, "token.authentication.success", () -> {
            // Cancelling stops future ticks, and nulling the field lets a later
            // "token.authentication" start a fresh timer.
            if (authTimer != null) {
                authTimer.cancel();
                authTimer = null;
            }
        });

        // Sent from the play-time timer's thread; the dialog is shown on the main thread.
        Messenger.getDefault().register(this, "token.authentication.dialog.text", Integer.class, integer -> activity.runOnUiThread(() -> {
            authDialog.setContentResId(integer);
            authDialog.show();
        }));
    }

    private void startAuthTimer() {
        if (authTimer == null) {
            authMinutes = SharedUtils.getInt(activity, "during.authentication.time");
            //距上次计时超过5小时则重新计时
            if (System.currentTimeMillis() - SharedUtils.getLong(activity, "authentication.time") > 1000 * 60 * 60 * 5) {
                authMinutes = 0;
            }
            authTimer = new Timer();
            // First tick after 60,000 ms and then one every 60,000 ms, so each run adds one
            // minute.
            authTimer.schedule(new AuthenticationTimerTask(this), 1000 * 60, 1000 * 60);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every handler from registerMessages and the page listener, then cancels the
        // timer, so no tick runs after this.
        Messenger.getDefault().unregister(this);
        MessageBus.getInstance().unregister(hashCode());
        if (authTimer != null) {
            authTimer.cancel();
            authTimer = null;
        }
    }
}
