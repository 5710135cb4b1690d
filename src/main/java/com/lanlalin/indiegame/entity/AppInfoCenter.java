/*
 * Keeps app-wide state in one shared, lazily created instance: the latest version, announcements,
 * the resource check result, ad-related values and flags, the app and ad configs, the sign-in
 * response and the last region. Other code writes this state through setters and reads it through
 * getters, and the class adds no logic beyond defaults on read. Values are plain fields with no
 * persistence, so they last only as long as the instance.
 */
package com.lanlalin.indiegame.entity;

public class AppInfoCenter {
    private LatestVersion latestVersion;
    private SystemAnnouncementInfo systemAnnouncementInfo;
    private ResCheckEntity resCheckEntity;
    private long mainAdsCD;
    private long gameDetailAdsCD;
    private AppConfig appConfig;
    private AdsCdConfig adsCdConfig;
    private UserSignInResponse userSignInResponse;
    private boolean isShowThirdPart;
    private boolean isShowFinalAd;
    private boolean isShowMidwayAd;
    private boolean isShowHallAd;
    private boolean authTokenSuccess;
    /**
     * This is the only flag that starts true; every other boolean field starts false until its
     * setter runs.
     */
    private boolean isFirstAds = true;
    private boolean isShowClickTab;
    private boolean isShowEnterDetail;
    private SystemAnnouncementInfo stopServiceAnnouncementInfo;
    private String latelyRegion;

    /**
     * The shared instance, which stays null until newInstance first runs.
     */
    private static AppInfoCenter appInfoCenter;

    private AppInfoCenter() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards, so state set
     * through any caller is seen by every other caller.
     */
    public static AppInfoCenter newInstance() {
        if (appInfoCenter == null) {
            appInfoCenter = new AppInfoCenter();
        }
        return appInfoCenter;
    }

    /**
     * While nothing is set, returns a fresh default AdsCdConfig on each call without storing it,
     * so edits to that returned object are lost and the next call gets another new one.
     */
    public AdsCdConfig getAdsCdConfig() {
        if (adsCdConfig == null) {
            return new AdsCdConfig();
        }
        return adsCdConfig;
    }

    /**
     * Same fallback as getAdsCdConfig: a new AppConfig per call while unset, and never null.
     */
    public AppConfig getAppConfig() {
        if (appConfig == null) {
            return new AppConfig();
        }
        return appConfig;
    }

    /**
     * Zero until set; like mainAdsCD, it has no default beyond the field's initial value.
     */
    public long getGameDetailAdsCD() {
        return gameDetailAdsCD;
    }

    /**
     * Returns "1001" while unset, so calling setLatelyRegion(null) brings back that fallback
     * rather than handing readers a null.
     */
    public String getLatelyRegion() {
        return latelyRegion == null ? "1001" : latelyRegion;
    }

    /**
     * Null until set, unlike the two config getters, so callers must check before use.
     */
    public LatestVersion getLatestVersion() {
        return latestVersion;
    }

    public long getMainAdsCD() {
        return mainAdsCD;
    }

    public ResCheckEntity getResCheckEntity() {
        return resCheckEntity;
    }

    public SystemAnnouncementInfo getStopServiceAnnouncementInfo() {
        return stopServiceAnnouncementInfo;
    }

    public SystemAnnouncementInfo getSystemAnnouncementInfo() {
        return systemAnnouncementInfo;
    }

    public UserSignInResponse getUserSignInResponse() {
        return userSignInResponse;
    }

    /**
     * False until setAuthTokenSuccess is called.
     */
    public boolean isAuthTokenSuccess() {
        return authTokenSuccess;
    }

    public boolean isFirstAds() {
        return isFirstAds;
    }

    public boolean isShowClickTab() {
        return isShowClickTab;
    }

    public boolean isShowEnterDetail() {
        return isShowEnterDetail;
    }

    public boolean isShowFinalAd() {
        return isShowFinalAd;
    }

    public boolean isShowHallAd() {
        return isShowHallAd;
    }

    public boolean isShowMidwayAd() {
        return isShowMidwayAd;
    }

    public boolean isShowThirdPart() {
        return isShowThirdPart;
    }

    public void setAdsCdConfig(AdsCdConfig adsCdConfig) {
        this.adsCdConfig = adsCdConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public void setAuthTokenSuccess(boolean authTokenSuccess) {
        this.authTokenSuccess = authTokenSuccess;
    }

    public void setFirstAds(boolean firstAds) {
        isFirstAds = firstAds;
    }

    public void setGameDetailAdsCD(long gameDetailAdsCD) {
        this.gameDetailAdsCD = gameDetailAdsCD;
    }


    public void setLatelyRegion(String latelyRegion) {
        this.latelyRegion = latelyRegion;
    }

    public void setLatestVersion(LatestVersion latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setMainAdsCD(long mainAdsCD) {
        this.mainAdsCD = mainAdsCD;
    }

    public void setResCheckEntity(ResCheckEntity resCheckEntity) {
        this.resCheckEntity = resCheckEntity;
    }

    public void setShowClickTab(boolean showClickTab) {
        isShowClickTab = showClickTab;
    }

    public void setShowEnterDetail(boolean showEnterDetail) {
        isShowEnterDetail = showEnterDetail;
    }

    public void setShowFinalAd(boolean showFinalAd) {
        isShowFinalAd = showFinalAd;
    }

    public void setShowHallAd(boolean showHallAd) {
        isShowHallAd = showHallAd;
    }

    public void setShowMidwayAd(boolean showMidwayAd) {
        isShowMidwayAd = showMidwayAd;
    }

    public void setShowThirdPart(boolean showThirdPart) {
        isShowThirdPart = showThirdPart;
    }

    public void setStopServiceAnnouncementInfo(SystemAnnouncementInfo stopServiceAnnouncementInfo) {
        this.stopServiceAnnouncementInfo = stopServiceAnnouncementInfo;
    }

    public void setSystemAnnouncementInfo(SystemAnnouncementInfo systemAnnouncementInfo) {
        this.systemAnnouncementInfo = systemAnnouncementInfo;
    }

    public void setUserSignInResponse(UserSignInResponse userSignInResponse) {
        this.userSignInResponse = userSignInResponse;
    }
}
