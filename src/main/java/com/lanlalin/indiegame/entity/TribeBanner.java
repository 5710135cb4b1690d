package com.lanlalin.indiegame.entity;

/**
 * One banner of the chest page (config file indiegame-chest-banner).
 */
public class TribeBanner {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
