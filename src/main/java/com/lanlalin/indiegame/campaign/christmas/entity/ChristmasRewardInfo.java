/*
 * Observable model for one reward cell, holding a picture, a description, a level, a type and a
 * status. Only setStatus calls notifyChange, so bound views refresh on status changes. Values
 * written through the other setters appear only after a later notification or rebind.
 */
package com.lanlalin.indiegame.campaign.christmas.entity;

import androidx.databinding.BaseObservable;

public class ChristmasRewardInfo extends BaseObservable {
    private String picUrl;
    private String desc;
    private int level;

    public int getNeedShow() {
        return needShow;
    }

    public void setNeedShow(int needShow) {
        this.needShow = needShow;
    }

    /**
     * Stored and returned as an int. Nothing in this class reads it.
     */
    private int needShow;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyChange();
    }

    private int status;
    private String type;


    public ChristmasRewardInfo(String desc, int level, String picUrl, int status, String type) {
        this.desc = desc;
        this.level = level;
        this.picUrl = picUrl;
        this.status = status;
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public int getLevel() {
        return level;
    }

    public String getPicUrl() {
        // Returns the literal "1" instead of null, so bindings never receive a null URL.
        return picUrl == null ? "1" : picUrl;
    }

    /**
     * For the types "diamonds" and "golds", the description is prefixed with "x". For example, a
     * desc of "100" with type "golds" shows "x100", while every other type shows the desc
     * unchanged.
     */
    public String getText() {
        /*钻石和金币前加x显示数量*/
        if ("diamonds".equals(type) || "golds".equals(type)) {
            return "x" + desc;
        } else {
            return desc;
        }
    }

    public String getType() {
        return type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setType(String type) {
        this.type = type;
    }
}
