/*
 * Holds ad settings as plain mutable fields: separate keys for banner, interstitial and video ads,
 * a general ads key, a source string and a debug flag. Each value is stored and returned as given,
 * with no checks. Fields never set read back as null, or as false for the debug flag.
 */
package com.lanlalin.common.interfaces;

public class AdsBuilder {
    private String bannerKey;
    private String adsKey;
    private String interstitialKey;
    private String videoKey;
    private String source;
    private boolean isDebug;

    public String getAdsKey() {
        return adsKey;
    }

    public String getBannerKey() {
        return bannerKey;
    }

    public String getInterstitialKey() {
        return interstitialKey;
    }

    public String getSource() {
        return source;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setAdsKey(String adsKey) {
        this.adsKey = adsKey;
    }

    public void setBannerKey(String bannerKey) {
        this.bannerKey = bannerKey;
    }

    /**
     * The field isDebug pairs with the accessor isDebug() and the setter setDebug.
     */
    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public void setInterstitialKey(String interstitialKey) {
        this.interstitialKey = interstitialKey;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

}
