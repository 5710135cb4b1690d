package com.lanlalin.indiegame.campaign.christmas.entity;

/**
 * Fast-upgrade offer: the current level and the quantity (experience) one added level costs.
 */
public class ChristmasUpgradeInfo {
    private int curLevel;
    private int quantity;

    public int getCurLevel() {
        return curLevel;
    }

    public int getQuantity() {
        return quantity;
    }
}
