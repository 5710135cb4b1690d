/*
 * Holds one chest box exchange entry: its type, name, image url, vip, integral and days, each set
 * and read through plain accessors. getVipDay is the one derived value; it formats days into a
 * localized string taken from the application context.
 */
package com.lanlalin.indiegame.entity;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.indiegame.blockFortnite.R;

public class ChestBoxChange {

    private String type;
    private int vip;
    private String imgUrl;
    private int integral;
    private String name;
    private int days;

    public int getDays() {
        return days;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIntegral() {
        return integral;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getVip() {
        return vip;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    /**
     * Passes days as the format argument of chest_vip_day, for example 7 in and that string with 7
     * filled in out, and needs BaseApplication's context to be available.
     */
    public String getVipDay() {
        return BaseApplication.getContext().getString(R.string.chest_vip_day, days);
    }
}
