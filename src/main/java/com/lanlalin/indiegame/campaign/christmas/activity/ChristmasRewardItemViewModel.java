/*
 * View model for one row of the reward list, holding one ChristmasAllRewardInfo with its free and
 * paid rewards. The click commands run requestReward, which acts on the reward's status. The get
 * commands run requestRewardWithLevel, which ends in the low-level dialog. Each command also
 * reports a click event with the row's level. A successful claim returns through
 * GiftRewardListener to grantReward, which marks the reward claimed and shows the matching
 * dialogs.
 */
package com.lanlalin.indiegame.campaign.christmas.activity;

import android.content.Context;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.api.CampaignRepository;
import com.lanlalin.indiegame.config.ResourcePath;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasAllRewardInfo;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasGetReward;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.indiegame.helper.BrowserUtils;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.view.activity.start.StartRequester;

public class ChristmasRewardItemViewModel extends ListItemViewModel<ChristmasAllRewardInfo> {

    /**
     * The click and get commands of the same type report the same event name, so the reports do
     * not tell them apart.
     */
    public ReplyCommand freeClickCommand = new ReplyCommand<>(() -> {
        requestReward("free");
        ReportDataAdapter.onEvent(context,"click_free_gift",String.valueOf(item.getLevel()));
    });

    public ReplyCommand payClickCommand = new ReplyCommand<>(() -> {
        // "paid" is sent as the reward type; getRewardInfo maps any value other than "free" to the
        // paid reward.
        requestReward("paid");
        ReportDataAdapter.onEvent(context,"click_pay_give",String.valueOf(item.getLevel()));
    });

    public ReplyCommand freeGetCommand = new ReplyCommand<>(() -> {
        requestRewardWithLevel("free");
        ReportDataAdapter.onEvent(context,"click_free_gift",String.valueOf(item.getLevel()));
    });

    public ReplyCommand payGetCommand = new ReplyCommand<>(() -> {
        requestRewardWithLevel("paid");
        ReportDataAdapter.onEvent(context,"click_pay_give",String.valueOf(item.getLevel()));
    });

    public ChristmasRewardItemViewModel(Context context, ChristmasAllRewardInfo item) {
        super(context, item);
    }

    /**
     * 发放奖励
     */
     void grantReward(ChristmasRewardInfo rewardInfo, ChristmasGetReward christmasGetReward) {
        // Sets status 3 on the reward object the row holds, so the row reflects the claim. It then
        // shows dialogs and sends refreshes as ChristmasPresenter.grantReward does, using this
        // row's context.
        rewardInfo.setStatus(3);
        if (christmasGetReward.getDecorationPicList() == null) {
            DialogManager.getInstance().showSingleRewardDialog(context, rewardInfo.getPicUrl(), rewardInfo.getText(), () -> {
                /*
                   转化为钻石
                 */
                if (christmasGetReward.getNeedTransform() == 1) {
                    DialogManager.getInstance().showChristmasRewardDialog(context, christmasGetReward, this::showPrivilegeDialog);
                }
                /*
                   特权
                 */
                else if ("vip".equals(rewardInfo.getType())) {
                    showPrivilegeDialog();
                }
            });
        }
        switch (rewardInfo.getType()) {
            case "diamonds":
            case "golds":
                Messenger.getDefault().sendNoMsg("token.refresh.money");
                break;
            case "vip":
                new StartRequester().updateUserInfo(context);
                break;
            case "decoration":
                if (christmasGetReward.getDecorationPicList() != null && christmasGetReward.getDecorationPicList().size() != 0) {
                    DialogManager.getInstance().showIntegralRewardDialog(context, christmasGetReward.getDecorationPicList(), null, null);
                }
                break;
            default:
                break;
        }
    }

    private ChristmasRewardInfo getRewardInfo(String rewardType) {
        return "free".equals(rewardType) ? item.getFreeReward() : item.getPayReward();
    }

    /**
     * 获取领取奖励
     */
    private void requestReward(String rewardType) {
        final ChristmasRewardInfo rewardInfo = getRewardInfo(rewardType);
        // When needShow is 1, a preview dialog keyed by the level and the account's sex value
        // comes first, and the claim runs only from its click action.
        if (rewardInfo.getNeedShow() == 1) {
            String content = ResourcePath.prefix + rewardInfo.getLevel() + "_" + AccountCenter.newInstance().sex.get();
            DialogManager.getInstance().showTwoTextClickDialog(context, context.getString(R.string.sign_in_get), content,
                    () -> claimReward(rewardType, rewardInfo));
        } else {
            claimReward(rewardType, rewardInfo);
        }
    }

    private void claimReward(String rewardType, ChristmasRewardInfo rewardInfo) {
        // Unlike the presenter's claimReward, status 0 has no case here and falls to the default
        // with no effect; only status 2 sends the claim request.
        switch (rewardInfo.getStatus()) {
            case 1:
                DialogManager.getInstance().showTitledConfirmDialog(context, context.getString(R.string.christmas_buy_pay_gift), context.getString(R.string.christmas_buy_now),
                        () -> Messenger.getDefault().sendNoMsg("token.refresh.christmas.buy.introduce"));
                break;
            case 2:
                // The reward type goes to the listener so that the success event can name the free
                // or the paid gift.
                CampaignRepository.getChristmasReward(context, rewardType, rewardInfo.getLevel(), new GiftRewardListener(this, rewardInfo, rewardType));
                break;
            default:
                break;
        }
    }

    /**
     * 等级未达到时的领取提示
     */
    private void requestRewardWithLevel(String type) {
        // The reward's status is never checked, so every path ends in the low-level dialog, after
        // the optional preview.
        final ChristmasRewardInfo rewardInfo = getRewardInfo(type);
        if (rewardInfo.getNeedShow() == 1) {
            String content = ResourcePath.prefix + rewardInfo.getLevel() + "_" + AccountCenter.newInstance().sex.get();
            DialogManager.getInstance().showTwoTextClickDialog(context, context.getString(R.string.sign_in_get), content,
                    this::showLowLevelDialog);
        } else {
            showLowLevelDialog();
        }
    }

    /**
     * 展示优享特权弹框
     */
    private void showPrivilegeDialog() {
        DialogManager.getInstance().showTitledConfirmDialog(context, context.getString(R.string.christmas_more_privilege),
                context.getString(R.string.christmas_go_down), () -> BrowserUtils.openDownloadPage(context));
    }

    /**
     * 展示等级不足弹框
     */
    private void showLowLevelDialog() {
        DialogManager.getInstance().showTitledConfirmDialog(context, context.getString(R.string.christmas_low_level), null,
                () -> Messenger.getDefault().sendNoMsg("token.christmas.go.game"));
    }

    @Override
    public ChristmasAllRewardInfo getItem() {
        return super.getItem();
    }
}
