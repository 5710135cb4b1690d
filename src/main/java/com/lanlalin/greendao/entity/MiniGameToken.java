/*
 * Plain data holder for a mini-game token with its timestamp, signature, URLs, region and map
 * name, all read through getters.
 */
package com.lanlalin.greendao.entity;

public class MiniGameToken {
    private String token;//token值
    private long timestamp;//时间戳
    private String signature;//签名信息
    private String downloadUrl;//下载链接
    private String dispUrl;//展示信息
    private int region;//地区
    private String mapName;//地图名

    public String getToken() {
        return token;
    }

    public String getDispUrl() {
        return dispUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSignature() {
        return signature;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getRegion() {
        return region;
    }

    public String getMapName() {
        return mapName;
    }

    /**
     * Only mapName and downloadUrl have setters; every other field can only be read through this
     * class.
     */
    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
