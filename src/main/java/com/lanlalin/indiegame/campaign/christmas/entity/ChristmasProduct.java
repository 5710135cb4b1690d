package com.lanlalin.indiegame.campaign.christmas.entity;

import java.util.List;

/**
 * The campaign products and the time left to buy them, in milliseconds.
 */
public class ChristmasProduct {
    private List<ChristmasProductInfo> products;
    private long remainTime;

    public List<ChristmasProductInfo> getProducts() {
        return products;
    }

    public long getRemainTime() {
        return remainTime;
    }
}
