package com.lanlalin.indiegame.entity;

/**
 * One reward of a chest point tier.
 */
public class ChestIntegralRewardInfo {
    private int rewardId;
    private String imgUrl;

    public int getRewardId() {
        return rewardId;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
