package com.lanlalin.indiegame.entity;

/**
 * One prize of the ad turntable.
 */
public class AdsTurntableInfo {
    private long id;
    private String picUrl;

    public long getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
