/*
 * Holds the observable state and click commands of the start-game home screen and enforces a daily
 * play limit. The constructor loads data first, then registers the Messenger and MessageBus
 * receivers. onPlayClick checks the limit and login, hides home and, after a delay, sends page 3
 * on the main-page message; the receiver registered here then calls checkPermissionAndEnter. The
 * remaining-play count lives in shared preferences: onResume resets it on each new day and
 * RemainingTimeCallback spends it.
 */
package com.lanlalin.indiegame.view.start.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.databinding.ObservableField;

import com.example.googlepay.PayMessage;
import com.lanlalin.center.callback.ResultCallback;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.RxPermissions2;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.christmas.CampaignLogoManager;
import com.lanlalin.indiegame.helper.BrowserUtils;
import com.lanlalin.indiegame.helper.DateUtils2;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.helper.RewardDialogHelper;
import com.lanlalin.indiegame.friend.callback.GameAdLauncher;
import com.lanlalin.indiegame.view.activity.start.StartRequester;
import com.lanlalin.messager.MessageBus;
import com.lanlalin.messager.entity.MessageParams;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class StartGameViewModel extends ViewModel {

    public ObservableField<String> versionName = new ObservableField<>();

    /**
     * True while play is starting or running; onPlayClick sets it, and page 2, the ads-back
     * message and the fragment turning visible clear it.
     */
    public ObservableField<Boolean> playing = new ObservableField<>(false);

    public ObservableField<Boolean> homeVisible = new ObservableField<>(true);

    public ObservableField<Boolean> bannerVisible = new ObservableField<>(true);

    /**
     * Shows the remaining and the total plays; onResume and RemainingTimeCallback write it only
     * while timeLimited is true.
     */
    public ObservableField<String> remainingTimeText = new ObservableField<>();

    /**
     * Only initData clears it, when the account play count is negative; while it is false, no
     * count is checked, spent or shown.
     */
    public ObservableField<Boolean> timeLimited = new ObservableField<>(true);
    public ObservableField<Boolean> adsEnabled = new ObservableField<>(true);

    public ObservableField<String> campaignLogo = new ObservableField<>();

    Activity activity;

    private StartGameFragment fragment;

    public StartGameViewModel(Activity activity, StartGameFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        initData();
        registerLoginMessenger();
        registerMessengers();
    }

    public ReplyCommand playCommand = new ReplyCommand(this::onPlayClick);

    /**
     * Handles the play click.
     * <p>
     * 1. login
     * 2. dismiss home page
     * 3. change current page
     */
    final void onPlayClick() {
        ReportDataAdapter.onEvent(activity, "click_play");
        // Under a limit, a stored count of zero or less shows the time-over dialog and returns
        // before any login, state change or enter-game event; for example, 0 of 3 blocks play.
        if (timeLimited.get() && SharedUtils.getInt(activity, "play.remaining.time") <= 0) {
            RewardDialogHelper.showTimeOverDialog(activity);
            return;
        } else {
            // already logged
            if (AccountCenter.newInstance().userId.get() != 0L) {
                playing.set(true);
                homeVisible.set(false);
                bannerVisible.set(true);
                // After 1500 ms on the main thread, page 3 is sent on the main-page message, which
                // MainPageChangeCallback turns into checkPermissionAndEnter. Binding to the
                // activity's DESTROY event drops the pending send if the activity is destroyed
                // first, and the cast requires an rxlifecycle ActivityLifecycleProvider activity.
                Observable.just(true)
                    .delay(1500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(((com.trello.rxlifecycle.ActivityLifecycleProvider) activity).bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(result -> {
                        final MessageParams params = new MessageParams();
                        params.putInt("page", 3);
                        MessageBus.getInstance().send("token.change.main.page", params);
                    });
                ReportDataAdapter.onEvent(activity, "click_entergame");
            } else {
                // Without a login, auto-login runs; PlayLoginCallback re-enters onPlayClick on
                // success, so the limit and login checks repeat before play starts.
                StartRequester requester = new StartRequester();
                ResultCallback callback = new PlayLoginCallback(this);
                requester.autoLogin(activity, callback, true);
            }
        }
        ReportDataAdapter.onEvent(activity, "click_entergame");
    }

    /**
     * Requests storage permissions, then starts the selected game or loads it first.
     */
    @SuppressLint("CheckResult")
    final void checkPermissionAndEnter() {
        // Both storage permissions are requested together; a false result ends the flow with
        // nothing shown.
        RxPermissions2 permissions2 = new RxPermissions2(fragment);
        permissions2
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe(granted -> {
                if (granted) {
                    // With a game chosen, its info dialog opens, two click events are logged and
                    // the game starts under the fixed id. With none chosen, selectedGame is passed
                    // to loadGameAds again, as in initData.
                    if (selectedGame.get() != null) {
                        DialogManager.getInstance().showGameInfoDialog(activity, selectedGame.get());
                        ReportDataAdapter.onEvent(activity, "click_play");
                        ReportDataAdapter.onEvent(activity, "click_skywar");
                        GameAdLauncher launcher = new GameAdLauncher();
                        launcher.startGame(activity, selectedGame.get(), "g1053");
                    } else {
                        GameAdLauncher launcher = new GameAdLauncher();
                        launcher.loadGameAds(activity, "g1053", selectedGame, null);
                    }
                }
            });
    }

    private void registerMessengers() {
        // The MessageBus receivers share this model's hash code as their key, so onDestroy
        // unregisters them with one call; the Messenger receiver is keyed by this object instead.
        MessageBus.getInstance().register(this.hashCode(), "token.change.main.page", new MainPageChangeCallback(this));
        // The recharge receiver passes the pay token to its notice, which is the same token that
        // the Messenger registration below listens on.
        MessageBus.getInstance().register(this.hashCode(), "com.lanlalin.IndieGame.blockFortnite.game.recharge", new GoogleRechargeCallback(this));
        Messenger.getDefault().register(this, "token.recharge.pay", PayMessage.class, new GooglePayCallback(this));
        MessageBus.getInstance().register(this.hashCode(), "play.remaining.time", new RemainingTimeCallback(this));
    }

    /**
     * Initialize interface data.
     */
    private void initData() {
        versionName.set(activity.getString(R.string.version_name, "2.1.1"));
        // A negative play count turns the limit off. Otherwise a stored count above the current
        // total is lowered to it; for example, a stored 5 with a total of 3 becomes 3, while a
        // stored 2 stays 2.
        if (AccountCenter.newInstance().getPlayCount() < 0) {
            timeLimited.set(false);
        } else {
            int remaining = SharedUtils.getInt(activity, "play.remaining.time", AccountCenter.newInstance().getPlayCount());
            if (remaining > AccountCenter.newInstance().getPlayCount()) {
                SharedUtils.putInt(activity, "play.remaining.time", AccountCenter.newInstance().getPlayCount());
            }
        }
        // Loads game ads with selectedGame passed in, the same call checkPermissionAndEnter makes
        // when no game is selected.
        GameAdLauncher launcher = new GameAdLauncher();
        launcher.loadGameAds(activity, "g1053", selectedGame, null);
    }

    private void registerLoginMessenger() {
        // A login success elsewhere re-runs onPlayClick, so the limit is checked again before
        // play.
        Messenger.getDefault().register(this, "token.login.success", this::onPlayClick);
        // Back from a game the home page shows again; a game that asks for the next one plays on.
        Messenger.getDefault().register(this, "ads.game.back.app", () -> {
            homeVisible.set(true);
            playing.set(false);
        });
        // Because this goes through onPlayClick, a returning game can hit the time-over dialog
        // once the count reaches zero.
        Messenger.getDefault().register(this, "token.game.back.app", this::onPlayClick);
    }

    private void onMoreGameClick() {
        ReportDataAdapter.onEvent(activity, "click_more_game");
        ReportDataAdapter.onEvent(activity, "click_more_game", "click_to_download");
        BrowserUtils.openDownloadPage(activity);
    }

    public ReplyCommand downloadCommand = new ReplyCommand(this::onDownloadClick);

    private void onDownloadClick() {
        DialogManager.getInstance().showAlertDialog(activity);
    }

    public ReplyCommand toggleCommand = new ReplyCommand(() -> bannerVisible.set(!bannerVisible.get()));

    public ReplyCommand moreGameCommand = new ReplyCommand(this::onMoreGameClick);

    public ReplyCommand giftCommand = new ReplyCommand(this::onGiftClick);
    private ObservableField<Game> selectedGame = new ObservableField<>();

    private void onSetupClick() {
        DialogManager.getInstance().showNotifyDialog(activity);
        ReportDataAdapter.onEvent(activity, "home_click_setup");
    }

    public ReplyCommand setupCommand = new ReplyCommand(this::onSetupClick);

    private void onGiftClick() {
        ReportDataAdapter.onEvent(activity, "click_gift");
        RewardDialogHelper.showRewardDialog(activity);
    }

    /**
     * Shows the rating dialog; MainPageChangeCallback calls it when page 2 is selected.
     */
    final void refreshGameList() {
        DialogManager.getInstance().showRatingDialog(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A failing unregister is caught and printed, so it cannot escape onDestroy after
        // super.onDestroy has run.
        try {
            Messenger.getDefault().unregister(this);
            MessageBus.getInstance().unregister(hashCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CampaignLogoManager.getInstance().showLogoOnce(activity, campaignLogo);

        if (timeLimited.get()) {
            // On the first resume of a new day, when the stored date differs from today or is
            // absent, today's date is saved and the count resets to the full play count; for
            // example, yesterday's 0 of 3 becomes 3 of 3.
            if (!DateUtils2.getToday().equalsIgnoreCase(SharedUtils.getString(activity, "play.game.date")
            )) {
                SharedUtils.putString(activity, "play.game.date", DateUtils2.getToday());
                SharedUtils.putInt(activity, "play.remaining.time", AccountCenter.newInstance().getPlayCount());
            }
            int remaining = SharedUtils.getInt(
                activity,
                "play.remaining.time",
                AccountCenter.newInstance().getPlayCount()
            );
            remainingTimeText.set(activity.getString(
                R.string.txt_remaining_time,
                remaining,
                AccountCenter.newInstance().getPlayCount()
            ));
        }
    }
}
