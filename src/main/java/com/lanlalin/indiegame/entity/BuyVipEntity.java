/*
 * Carries a vip value and an expireDate string, both held as given with no parsing or checks.
 */
package com.lanlalin.indiegame.entity;

public class BuyVipEntity {
    private String expireDate;
    private int vip;

    public String getExpireDate() {
        return expireDate;
    }

    public int getVip() {
        return vip;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
