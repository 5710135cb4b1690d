/*
 * Holds recharge figures for one user: diamonds, gDiamonds, golds, rewardQuantity and userId as
 * longs, plus an int currency, all with plain accessors and no checks.
 */
package com.lanlalin.indiegame.entity;

public class RechargeEntity {
    private long diamonds;
    private long gDiamonds;
    private long golds;
    private long userId;
    private long rewardQuantity;
    private int currency;

    public int getCurrency() {
        return currency;
    }

    public long getDiamonds() {
        return diamonds;
    }

    public long getGolds() {
        return golds;
    }

    public long getRewardQuantity() {
        return rewardQuantity;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * The accessor names keep the field's lowercase g right after get and set, as getgDiamonds and
     * setgDiamonds, which matters for anything that maps properties by accessor name.
     */
    public long getgDiamonds() {
        return gDiamonds;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public void setDiamonds(long diamonds) {
        this.diamonds = diamonds;
    }

    public void setGolds(long golds) {
        this.golds = golds;
    }

    public void setRewardQuantity(long rewardQuantity) {
        this.rewardQuantity = rewardQuantity;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setgDiamonds(long gDiamonds) {
        this.gDiamonds = gDiamonds;
    }
}
