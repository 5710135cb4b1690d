package com.lanlalin.common.interfaces;

/**
 * Banner ad lifecycle callbacks, on top of those in AdsBaseListener. No errorCode values are
 * defined here.
 */
public interface BannerListener extends AdsBaseListener {
    /**
     * Called when an ad is clicked.
     */
    void onAdClicked();

    /**
     * Called when an ad is closed.
     */
    void onAdClosed();

    /**
     * Called when an ad request failed.
     */
    void onAdFailedToLoad(int errorCode);

    /**
     * Called when an ad impression.
     */
    void onAdImpression();

    /**
     * Called when an ad left the application.
     */
    void onAdLeftApplication();

    /**
     * Called when an ad request loaded.
     */
    void onAdLoaded();

    /**
     * Called when an ad is opened.
     */
    void onAdOpened();
}
