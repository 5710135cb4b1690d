package com.lanlalin.indiegame.campaign.christmas.entity;

/**
 * One campaign product. status 0 can be bought, 1 is owned, 2 is unavailable. position is its index
 * in the list, set by the client.
 */
public class ChristmasProductInfo {
    private String productId;
    private String productPrice;
    private int status;
    private int position;

    public String getProductId() {
        return productId;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public int getStatus() {
        return status;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
