/*
 * Pairs one level number with its free and paid rewards. getStringLevel formats the level through
 * the christmas_buy_upgrade_lv string, using the application context so no Activity is needed. For
 * example, level 3 is passed as the single format argument 3.
 */
package com.lanlalin.indiegame.campaign.christmas.entity;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.indiegame.blockFortnite.R;

public class ChristmasAllRewardInfo {
    //当前等级
    private int level;
    //免费奖励信息
    private ChristmasRewardInfo freeReward;
    //付费奖励信息
    private ChristmasRewardInfo payReward;

    /**
     * Either reward may be null. This class neither checks nor replaces them.
     */
    public ChristmasAllRewardInfo(int level, ChristmasRewardInfo freeReward, ChristmasRewardInfo payReward) {
        this.level = level;
        this.freeReward = freeReward;
        this.payReward = payReward;
    }

    public ChristmasRewardInfo getFreeReward() {
        return freeReward;
    }

    public int getLevel() {
        return level;
    }

    public ChristmasRewardInfo getPayReward() {
        return payReward;
    }

    public String getStringLevel(){
        return BaseApplication.getContext().getString(R.string.christmas_buy_upgrade_lv, level);
    }

    public void setFreeReward(ChristmasRewardInfo freeReward) {
        this.freeReward = freeReward;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPayReward(ChristmasRewardInfo payReward) {
        this.payReward = payReward;
    }
}
