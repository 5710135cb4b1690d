/*
 * Handles the reward actions of the Christmas screen that sit outside the list rows: choosing the
 * reward level to show, loading experience data, claiming rewards and starting the upgrade flow.
 * Each network call goes through CampaignRepository with a listener from this package. The
 * listener then calls back into the presenter (grantReward, selectCurrentLevel, applyUpgrade) or
 * fills the ObservableField values passed in. The sorted level list is the only state kept between
 * calls; RewardLevelsListener fills it.
 */
package com.lanlalin.indiegame.campaign.christmas.activity;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.api.CampaignRepository;
import com.lanlalin.indiegame.config.ResourcePath;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasAllRewardInfo;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasGetReward;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasUpgradeInfo;
import com.lanlalin.indiegame.helper.BrowserUtils;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.view.activity.start.StartRequester;
import com.lanlalin.indiegame.view.dialog.LoadingDialog2;

import java.util.Collections;
import java.util.List;

public class ChristmasPresenter {

    /**
     * Reward levels from the server. RewardLevelsListener sets them and selectCurrentLevel sorts
     * them in place; while the list is null or empty, updateSelectedLevel asks the server again.
     */
    List<Integer> sortedLevels;

    void grantReward(Context context, ChristmasRewardInfo rewardInfo, ChristmasGetReward christmasGetReward) {
        // Called by GetRewardListener after a successful claim. Status 3, the value the level
        // selection treats as claimed, is set before any dialog is shown.
        rewardInfo.setStatus(3);
        // A reward without a decoration picture list gets the single reward dialog. Its close
        // action then shows the conversion dialog when needTransform is 1, or the privilege dialog
        // for vip rewards.
        if (christmasGetReward.getDecorationPicList() == null) {
            DialogManager.getInstance().showSingleRewardDialog(context, rewardInfo.getPicUrl(), rewardInfo.getText(), () -> {
                /*
                   转化为钻石
                 */
                if (christmasGetReward.getNeedTransform() == 1) {
                    DialogManager.getInstance().showChristmasRewardDialog(context, christmasGetReward, () -> showPrivilegeDialog(context));
                }
                /*
                   特权
                 */
                else if ("vip".equals(rewardInfo.getType())) {
                    showPrivilegeDialog(context);
                }
            });
        }
        // Each type triggers its own refresh, apart from the dialog above. Money types send the
        // money refresh message and vip reloads the user info. Decoration shows its pictures only
        // when the list is non-empty, so an empty non-null list shows no dialog at all.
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

    /**
     * 进入升级流程
     */
    void applyUpgrade(ChristmasUpgradeInfo upgradeInfo, LoadingDialog2 loadingDialog, Context context, List<ChristmasAllRewardInfo> list) {
        // Closes the loading dialog opened by startUpgrade, if it is still up, before the upgrade
        // dialog takes its place.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        DialogManager.getInstance().showChristmasUpgradeDialog(context, upgradeInfo, list);
    }

    /**
     * 领取奖励
     */
    private void claimReward(Context context, String rewardType, ChristmasRewardInfo rewardInfo) {
        // Status 0 points the user to the game, 1 offers the paid gift purchase, and only 2 sends
        // the claim request. Any other value, such as 3 after grantReward, does nothing.
        switch (rewardInfo.getStatus()) {
            case 0:
                DialogManager.getInstance().showTitledConfirmDialog(context, context.getString(R.string.christmas_low_level), null,
                        () -> Messenger.getDefault().sendNoMsg("token.christmas.go.game"));
                break;
            case 1:
                DialogManager.getInstance().showTitledConfirmDialog(context, context.getString(R.string.christmas_buy_pay_gift), context.getString(R.string.christmas_buy_now),
                        () -> Messenger.getDefault().sendNoMsg("token.refresh.christmas.buy.introduce"));
                break;
            case 2:
                CampaignRepository.getChristmasReward(context, rewardType, rewardInfo.getLevel(), new GetRewardListener(this, context, rewardInfo));
                break;
            default:
                break;
        }
    }

    /**
     * 展示优享特权弹框
     */
    private void showPrivilegeDialog(Context context) {
        DialogManager.getInstance().showTitledConfirmDialog(context, context.getString(R.string.christmas_more_privilege),
                context.getString(R.string.christmas_go_down), () -> BrowserUtils.openDownloadPage(context));
    }

    /**
     * 更新奖励等级
     */
    void selectCurrentLevel(int userLevel, List<ChristmasAllRewardInfo> list, ObservableField<Integer> levelField, ObservableField<ChristmasRewardInfo> freeReward, ObservableField<ChristmasRewardInfo> payReward) {
        // Requires sortedLevels to be non-null; updateSelectedLevel makes sure of this by fetching
        // it first. Levels are 1-based positions in list, so each is read at lv - 1.
        Collections.sort(sortedLevels);
        for (int i = 0; i < sortedLevels.size(); i++) {
            int lv = sortedLevels.get(i);
            ChristmasRewardInfo freeRewardInfo = list.get(lv - 1).getFreeReward();
            ChristmasRewardInfo payRewardInfo = list.get(lv - 1).getPayReward();
            // Picks the first level above userLevel whose free or paid reward is not yet status 3,
            // and falls back to the highest level. Example: levels 5, 10, 15, user level 7, level
            // 10 fully claimed. Level 5 is skipped as not above 7, level 10 as claimed, and 15 is
            // chosen as the last.
            if ((i == sortedLevels.size() - 1) || (i != sortedLevels.size() - 1 && userLevel < lv
                    && (freeRewardInfo.getStatus() != 3 || payRewardInfo.getStatus() != 3))) {
                // The fields are written only when the level changes, so observers are not
                // notified again for the same level.
                if (!Integer.valueOf(lv).equals(levelField.get())) {
                    levelField.set(lv);
                    freeReward.set(freeRewardInfo);
                    payReward.set(payRewardInfo);
                }
                break;
            }
        }
    }

    /**
     * 更新奖励等级
     */
    public void updateSelectedLevel(Context context, int userLevel, List<ChristmasAllRewardInfo> list, ObservableField<Integer> selectedLevel, ObservableField<ChristmasRewardInfo> freeReward,
                                    ObservableField<ChristmasRewardInfo> payReward) {
        // Levels are fetched only on the first call or after an empty reply; an error leaves the
        // cache empty, so the next call retries. An empty server list makes the selection loop
        // pick nothing.
        if (sortedLevels == null || sortedLevels.size() == 0) {
            CampaignRepository.getLevelIds(context, new RewardLevelsListener(this, userLevel, list, selectedLevel, freeReward,
                    payReward));
        } else {
            selectCurrentLevel(userLevel, list, selectedLevel, freeReward, payReward);
        }
    }

    /**
     * 拉取等级经验信息
     */
    public void loadExperience(Context context, ObservableField<Integer> experience, ObservableField<Integer> maxExperience, ObservableField<Integer> level, ObservableField<String> experienceText) {
        CampaignRepository.getChristmasLevelInfo(context, new LevelInfoListener(this, experience, maxExperience, level, experienceText,
                context));
    }

    /**
     * 领取奖励
     */
    public void onRewardClick(Context context, String rewardType, List<ChristmasAllRewardInfo> list, ObservableField<Integer> selectlevel) {
        // Only levels from 1 to list.size() pass. The field must hold a value, because it is
        // unboxed here.
        if (selectlevel.get() <= 0 || selectlevel.get() > list.size()) {
            return;
        }
        ChristmasAllRewardInfo reward = list.get(selectlevel.get() - 1);
        final ChristmasRewardInfo rewardInfo;
        if ("free".equals(rewardType)) {
            rewardInfo = reward.getFreeReward();
        } else {
            rewardInfo = reward.getPayReward();
        }
        // When needShow is 1, a preview dialog comes first, with content built from
        // ResourcePath.prefix, the level and the account's sex value. The claim then runs only
        // from that dialog's click action.
        if (rewardInfo.getNeedShow() == 1) {
            String content = ResourcePath.prefix + rewardInfo.getLevel() + "_" + AccountCenter.newInstance().sex.get();
            DialogManager.getInstance().showTwoTextClickDialog(context, context.getString(R.string.sign_in_get), content,
                    () -> claimReward(context, rewardType, rewardInfo));
        } else {
            claimReward(context, rewardType, rewardInfo);
        }
    }

    /**
     * 开始升级
     */
    public void startUpgrade(Context context, List<ChristmasAllRewardInfo> list) {
        // Shown before the request. UpgradeInfoListener or UpgradeRewardListListener cancels it on
        // error, and applyUpgrade cancels it on success.
        final LoadingDialog2 loadingDialog = new LoadingDialog2(context);
        loadingDialog.show();
        CampaignRepository.getChristmasUpgradeInfo(context, new UpgradeInfoListener(this, list, loadingDialog, context));
    }

}
