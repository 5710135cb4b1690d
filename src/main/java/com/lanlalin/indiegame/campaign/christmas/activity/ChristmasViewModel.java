/*
 * Drives the Christmas campaign screen. It holds observable fields for experience progress, level,
 * countdown and the selected level's free and paid rewards, together with list models for rewards
 * and purchasable gifts, and exposes click commands over them. The constructor builds the models,
 * which starts the experience load through ChristmasPresenter, and then registers Messenger
 * handlers that join the pieces. Through those handlers, a product load publishes the remaining
 * time that starts the countdown, a completed payment leads to a full reload, and the go-game
 * message closes the activity. onDestroy must run so that those handlers are removed and the
 * countdown timer is stopped.
 */
package com.lanlalin.indiegame.campaign.christmas.activity;

import android.app.Activity;

import androidx.databinding.ObservableField;

import com.example.googlepay.PayMessage;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.helper.BrowserUtils;
import com.lanlalin.indiegame.view.dialog.integral.IntegralListLayout;

import java.util.Timer;

public class ChristmasViewModel extends ViewModel {
    /**
     * Milliseconds left in the discount period. It is set by startCountdown, lowered by 1000 on
     * each CountdownTask tick, and handed to the product dialog. CountdownTask also reads activity
     * directly, so both fields stay package-private.
     */
    long remainTime;
    Activity activity;

    public ObservableField<Integer> totalCount = new ObservableField<>();
    public ObservableField<Integer> progress = new ObservableField<>();
    public ObservableField<String> tipText = new ObservableField<>();

    /**
     * Starts at 1 until loadExperience fills it in. tryUpgradeLevel compares it with the number of
     * reward levels.
     */
    public ObservableField<Integer> currentLevel = new ObservableField<>(1);

    public ObservableField<String> countdownText = new ObservableField<>();
    public ObservableField<Boolean> hasCountdown = new ObservableField<>(false);

    public ChristmasRewardListModel rewardListModel;
    public ChristmasListLayout giftHelper;
    public IntegralListLayout dialog;
    public ObservableField<Boolean> listEmpty = new ObservableField<>();

    public ObservableField<Integer> selectedLevel = new ObservableField<>(1);
    public ObservableField<ChristmasRewardInfo> freeReward = new ObservableField<>();
    public ObservableField<ChristmasRewardInfo> payReward = new ObservableField<>();

    public ReplyCommand closeCommand = new ReplyCommand<>(this::closeActivity);
    public ReplyCommand ruleCommand = new ReplyCommand<>(this::showRules);
    public ReplyCommand giftLogCommand = new ReplyCommand<>(this::showGiftLog);
    public ReplyCommand faqCommand = new ReplyCommand<>(this::showFaqs);

    public ReplyCommand refreshIntroduceCommand = new ReplyCommand<>(this::showRewardDialog);

    public ReplyCommand levelUpCommand = new ReplyCommand<>(this::tryUpgradeLevel);
    public ReplyCommand shopCommand = new ReplyCommand<>(this::openShop);
    public ReplyCommand freeCommand = new ReplyCommand<>(() -> pickRewardType("free"));
    public ReplyCommand paidCommand = new ReplyCommand<>(() -> pickRewardType("paid"));
    /**
     * Receives the tapped reward position as an Integer.
     */
    public ReplyCommand<Integer> levelCommand = new ReplyCommand<>(this::pickLevelReward);
    /**
     * pick level reward
     *
     * @param position position of selected
     */
    private void pickLevelReward(int position) {
        // Does nothing until the reward list holds data, so this path never hands the presenter a
        // missing or empty list.
        if (rewardListModel.getData() == null || rewardListModel.getData().size() == 0) {
            return;
        }
        headerHelper.updateSelectedLevel(
                activity, position, rewardListModel.getData(), selectedLevel, freeReward, payReward);
    }
    /**
     * pick reward item
     *
     * @param rewardMode free reward or pay reward
     */
    private void pickRewardType(String rewardMode) {
        // Only a null list is rejected here. An empty list is still passed on with the mode "free"
        // or "paid".
        if (rewardListModel.getData() == null) {
            return;
        }
        headerHelper.onRewardClick(activity, rewardMode, rewardListModel.getData(), selectedLevel);
    }
    /**
     * The order matters, because initModels creates headerHelper and both list models, and the
     * handlers registered afterwards call them without null checks.
     */
    public ChristmasViewModel(ChristmasActivity activity) {
        this.activity = activity;
        initModels();
        registerMessages();
    }

    private Timer countdownTimer;
    private ChristmasPresenter headerHelper;

    /**
     * Only the first call creates the timer, so later product loads just overwrite remainTime
     * without adding a second ticking task. Ticks start one second after scheduling and repeat
     * every second.
     */
    private void startCountdown(Long mRemainingTime) {
        remainTime = mRemainingTime;
        if (countdownTimer == null) {
            countdownTimer = new Timer();
            countdownTimer.schedule(
                    new CountdownTask(this), 1000, 1000);
        }
    }

    /**
     * headerHelper is created first so the experience load starts before the lists are built.
     */
    private void initModels() {
        headerHelper = new ChristmasPresenter();
        headerHelper.loadExperience(activity, progress, totalCount, currentLevel, tipText);

        rewardListModel = new ChristmasRewardListModel(activity, R.string.no_data, listEmpty);
        giftHelper = new ChristmasListLayout();
        productListModel = new ChristmasProductListModel(activity, R.string.no_data);
        dialog = new IntegralListLayout();
    }

    public ChristmasProductListModel productListModel;

    private void registerMessages() {
        Messenger.getDefault().register(this, "token.refresh.christmas.buy.introduce", this::showRewardDialog);
        // The payload is the remaining time published by ProductListResponseListener after each
        // product load. hasCountdown is true only for a positive value, so a value of 0 sets it to
        // false.
        Messenger.getDefault().register(this, "christmas.time.down", Long.class, remainTime -> {
            startCountdown(remainTime);
            hasCountdown.set(remainTime > 0);
        });
        Messenger.getDefault().register(this, "token.christmas.refresh.product", this::refreshData);
        // A gift paid through Google is bought once the server has credited it and the purchase is
        // used up (code 5 on the pay token); the dialog's callback reloads the experience and both
        // lists.
        Messenger.getDefault().register(this, "token.recharge.pay", PayMessage.class, message -> {
            if (message.code == 5) {
                Messenger.getDefault().sendNoMsg("token.christmas.buy.gif.success");
            }
        });
        Messenger.getDefault().register(this, "token.christmas.buy.gif.success", () -> DialogManager.getInstance().showWarningDialog(
                activity, activity.getString(R.string.christmas_has_unlock), this::refreshData));

        // Checking that the activity is non-null and not already finishing avoids a repeated
        // finish call.
        Messenger.getDefault().register(this, "token.christmas.go.game", ()->{
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        });
    }

    /**
     * 显示礼包说明对话框
     */
    private void showRewardDialog(){
        // The dialog is shown only when the gift list has entries. It receives remainTime as it
        // stands at the moment of opening.
        if(productListModel.getData().size() != 0){
            DialogManager.getInstance().showChristmasProductDialog(activity, productListModel.getData(), remainTime);
        }
    }

    private void openShop(){
        BrowserUtils.openDownloadPage(activity);
    }

    /**
     * 查看FAQ常见问题
     */
    private void showFaqs() {
        DialogManager.getInstance().showTwoTextNoticeDialog(
                activity, activity.getString(R.string.christmas_faqs_title), activity.getString(R.string.christmas_faqs));
        ReportDataAdapter.onEvent(activity, "click_qa");
    }

    private void tryUpgradeLevel() {
        // Upgrading is allowed only while the current level is below the number of reward entries.
        // With 10 rewards, level 9 starts an upgrade and level 10 gets the limit toast.
        if (currentLevel.get() < rewardListModel.getData().size()) {
            headerHelper.startUpgrade(activity, rewardListModel.getData());
        } else {
            ToastHelper.showSuccessTipShort(activity, R.string.christmas_level_limit);
        }
    }

    private void closeActivity() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    private void showGiftLog() {
        DialogManager.getInstance().showSimpleDialog(activity);
        ReportDataAdapter.onEvent(activity, "click_gift_log");
    }

    private void showRules() {
        DialogManager.getInstance().showTwoTextNoticeDialog(
                activity, activity.getString(R.string.campaign_rule2), activity.getString(R.string.christmas_rule));
        ReportDataAdapter.onEvent(activity, "click_guess");
    }

    /**
     * Reloads the experience directly, then asks both lists to reload by sending a RefreshMsg on
     * each list's refresh token.
     */
    private void refreshData() {
        headerHelper.loadExperience(activity, progress, totalCount, currentLevel, tipText);
        Messenger.getDefault().send(RefreshMsg.create(), rewardListModel.getRefreshToken());
        Messenger.getDefault().send(RefreshMsg.create(), productListModel.getRefreshToken());
    }

    /**
     * Unregistering removes every handler added in registerMessages. Cancelling the timer ends
     * CountdownTask, and clearing the field lets a later startCountdown create a new timer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }
}
