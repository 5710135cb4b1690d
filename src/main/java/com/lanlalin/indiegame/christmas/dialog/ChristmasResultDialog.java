/*
 * Shows the result of a Christmas experience award and then closes itself on timers. The
 * constructor binds the layout to the dialog itself, then refreshData picks a path from the
 * ChristmasLevel: a full, capped bar at level 100 or above, a static bar for status 0 or 2, or an
 * animated fill for status 1 driven by startExpAnimation and onExpUpdate. Each timed path ends in
 * scheduleDismiss, which raises the bound flags in stages and then cancels. The two MediaPlayers
 * are prepared before the animation and released in cancel, so each play and stop call checks them
 * for null.
 */
package com.lanlalin.indiegame.christmas.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanlalin.blockmango.entity.ChristmasLevel;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.ChristmasResultBinding;
import com.lanlalin.indiegame.view.widget.RewardPopupView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ChristmasResultDialog extends HideNavigationBarDialog {

    /**
     * Kept as a field because onExpUpdate anchors the reward popup to its popupAnchor view.
     */
    private ChristmasResultBinding binding;
    private ChristmasLevel christmasLevel;

    private MediaPlayer expPlayer;
    private MediaPlayer upgradePlayer;

    public ObservableField<String> levelText = new ObservableField<>();
    public ObservableField<String> expText = new ObservableField<>();
    public ObservableField<String> limitText = new ObservableField<>("");

    public ObservableField<Integer> maxExp = new ObservableField<>(100);
    public ObservableField<Integer> curExp = new ObservableField<>(0);

    /**
     * hasUpgraded is raised when the animation gains a level; scheduleDismiss raises expFinished
     * and then dismissReady 800 ms later.
     */
    public ObservableField<Boolean> hasUpgraded = new ObservableField<>(false);
    public ObservableField<Boolean> expFinished = new ObservableField<>(false);
    public ObservableField<Boolean> dismissReady = new ObservableField<>(false);

    /**
     * Count of level boundaries the animation has crossed so far; the level text shows curLv plus
     * this count.
     */
    private int upgradeCount = 0;
    private final int maxLevel = 100;

    public ChristmasResultDialog(Context context, ChristmasLevel christmasLevel) {
        super(context);
        this.christmasLevel = christmasLevel;
        initView();
        refreshData();
    }

    private void prepareExpSound() {
        try {
            // A failure opening the asset is printed and leaves expPlayer null, so playback is
            // then skipped.
            AssetFileDescriptor fd = context.getAssets().openFd("christmas_get_exp.mp3");
            expPlayer = new MediaPlayer();
            expPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            expPlayer.setVolume(1f, 1f);
            expPlayer.prepareAsync();
            fd.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void prepareUpgradeSound() {
        try {
            // The sound is loaded only when the target level is above the current one; otherwise
            // upgradePlayer stays null and playUpgradeSound does nothing.
            if (christmasLevel.getToLv() > christmasLevel.getCurLv()) {
                AssetFileDescriptor fd = context.getAssets().openFd("christmas_upgrade.mp3");
                upgradePlayer = new MediaPlayer();
                upgradePlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                upgradePlayer.setVolume(1f, 1f);
                upgradePlayer.prepareAsync();
                fd.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playExpSound() {
        if (expPlayer != null) {
            expPlayer.start();
        }
    }

    private void playUpgradeSound() {
        if (upgradePlayer != null) {
            upgradePlayer.start();
        }
    }

    private void stopExpSound() {
        if (expPlayer != null && expPlayer.isPlaying()) {
            expPlayer.stop();
        }
    }

    private void stopUpgradeSound() {
        if (upgradePlayer != null && upgradePlayer.isPlaying()) {
            upgradePlayer.stop();
        }
    }

    private void startExpAnimation() {
        // Waits 400 ms, then on the main thread plays the sound and animates over 1000 ms from the
        // current experience to current plus added experience, sending each frame to onExpUpdate.
        Observable.timer(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> {
                    playExpSound();
                    ValueAnimator animator = ValueAnimator
                            .ofInt(christmasLevel.getCurExp(), christmasLevel.getCurExp() + christmasLevel.getAddExp())
                            .setDuration(1000);
                    animator.addUpdateListener(animation -> onExpUpdate(animation));
                    animator.start();
                });
    }

    /**
     * Maps the running total onto a bar that wraps at upExp. For example, with curExp 80, addExp
     * 50 and upExp 100: at value 100 the count becomes 1, the level text shows curLv + 1 and the
     * bar shows 0; at 130 the bar shows 30, and because 130 is the end value the finish branch
     * runs.
     */
    private void onExpUpdate(ValueAnimator animator) {
        int value = (int) animator.getAnimatedValue();

        if (value >= christmasLevel.getUpExp()) {
            int newUpgradeCount = value / christmasLevel.getUpExp();

            if (newUpgradeCount > upgradeCount) {
                upgradeCount++;

                levelText.set(context.getString(R.string.christmas_buy_upgrade_lv,
                    christmasLevel.getCurLv() + upgradeCount));
            }
            value = value % christmasLevel.getUpExp();
        }
        curExp.set(value);

        // Uses the raw animated value, not the wrapped one, so the finish steps run when the value
        // reaches the final total.
        if ((int) animator.getAnimatedValue() == christmasLevel.getCurExp() + christmasLevel.getAddExp()) {
            stopExpSound();
            if (upgradeCount > 0) {
                playUpgradeSound();
                new RewardPopupView(context, binding.popupAnchor, R.array.christmasLevel, 30, 1000);
                hasUpgraded.set(true);
            }
            scheduleDismiss(2000);
        }
    }

    /**
     * Three chained main-thread timers. After delayMs the upgrade sound stops and expFinished is
     * set, 800 ms later dismissReady is set, and 500 ms after that the dialog is cancelled if it
     * is still showing. A delayMs of 2000 closes the dialog 3300 ms after the call.
     */
    private void scheduleDismiss(long delayMs) {
        Observable.timer(delayMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> {
                    stopUpgradeSound();
                    expFinished.set(true);
                    Observable.timer(800, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(t -> {
                                dismissReady.set(true);
                                Observable.timer(500, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(t2 -> {
                                            if (isShowing()) {
                                                cancel();
                                            }
                                        });
                            });
                });
    }

    private void refreshData() {
        // At or above level 100, the bar is pinned at 100 of 100, the gain shows +0 and the limit
        // text is used in place of the status branches.
        if (christmasLevel.getCurLv() >= maxLevel) {
            maxExp.set(100);
            curExp.set(100);
            levelText.set(context.getString(R.string.christmas_buy_upgrade_lv, christmasLevel.getCurLv()));
            expText.set("+0");
            limitText.set(context.getString(R.string.christmas_level_limit));
        } else {
            maxExp.set(christmasLevel.getUpExp());
            levelText.set(context.getString(R.string.christmas_buy_upgrade_lv, christmasLevel.getCurLv()));
            expText.set(christmasLevel.getStringAddExp());

            // Status 0 and 2 show the current experience without animation and fall through to the
            // 3000 ms dismiss. Status 1 returns early because onExpUpdate schedules its own
            // dismiss, and any other status returns with no dismiss timer. Every path reports
            // exp_win_time_total once.
            switch (christmasLevel.getStatus()) {
                case 0:
                    ReportDataAdapter.onEvent(context, "exp_win_time_no");
                    limitText.set(context.getString(R.string.christmas_task_not_complete));
                    curExp.set(christmasLevel.getCurExp());
                    break;
                case 1:
                    ReportDataAdapter.onEvent(context,
                        "exp_win_time_have", String.valueOf(christmasLevel.getAddExp()));
                    prepareExpSound();
                    prepareUpgradeSound();
                    startExpAnimation();
                    ReportDataAdapter.onEvent(context, "exp_win_time_total");
                    return;
                case 2:
                    ReportDataAdapter.onEvent(context, "exp_win_time_max");
                    limitText.set(context.getString(R.string.christmas_task_complete_but_limit));
                    curExp.set(christmasLevel.getCurExp());
                    break;
                default:
                    ReportDataAdapter.onEvent(context, "exp_win_time_total");
                    return;
            }
        }
        scheduleDismiss(3000);
        ReportDataAdapter.onEvent(context, "exp_win_time_total");
    }

    private void initView() {
        // Runs before refreshData, because the animation path later reads binding.popupAnchor.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_christmas_result, null, false);
        binding.setViewModel(this);

        setContentView(binding.getRoot());
    }

    @Override
    public void cancel() {
        try {
            if (expPlayer != null) {
                expPlayer.release();
                expPlayer = null;
            }
            if (upgradePlayer != null) {
                upgradePlayer.release();
                upgradePlayer = null;
            }

            if (context != null && isShowing()) {
                super.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
