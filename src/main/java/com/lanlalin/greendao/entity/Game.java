/*
 * Holds one game's description as plain fields, each with a getter and a setter and no logic.
 * Nothing is checked or derived, so every value is kept exactly as given. A Game can be built
 * empty and filled through setters, or built in one call with every field. Serializing it also
 * serializes every object its fields reference.
 */
package com.lanlalin.greendao.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A game as the game server describes it; stored by GameDao and passed whole in intents.
 * isNewEngine 0 means the game runs on engine v1.
 */
public class Game implements Serializable {
    /**
     * Text fields may be null; neither constructor nor setter checks them.
     */
    private String gameId;
    private String gameTitle;
    private String gameName;
    private String gameCoverPic;
    /**
     * Lists are held by reference. The all-field constructor, setters and getters hand over the
     * same list object, so changing a list passed in or returned also changes this Game.
     */
    private List<String> bannerPic;
    /**
     * BannerEntity, like AuthorInfo, implements Serializable, so these entries are written out
     * with the Game.
     */
    private List<BannerEntity> gameBannerVideoInfos;
    private String gameDetail;
    private List<String> gameTypes;
    private int praiseNumber;
    /**
     * The only boolean field; its getter is named getAppreciate, not isAppreciate.
     */
    private boolean appreciate;
    private int onlineNumber;
    private int gameMode;
    private int visitorEnter;
    private int version;
    /**
     * These flags are stored as int, and any int is accepted; nothing here gives their values a
     * meaning.
     */
    private int isRankOnline;
    private int isShopOnline;
    private int isOpenParty;
    private int isPay;
    private int turntableStatus;
    private int turntableRemainCount;
    private int isNewEngine;
    /**
     * Stored values only; nothing here updates them.
     */
    private int currentPage;
    private int currentSize;
    /**
     * The only long field; every other number is an int.
     */
    private long resVersion;
    /**
     * Null unless set; whether they serialize depends on their own classes.
     */
    private GamePayInfo gamePayInfo;
    private GameWarmUpResponse warmUpResponse;
    private AuthorInfo authorInfo;
    private List<RealPlayGame> realPlayGameList;

    /**
     * Leaves every field at its Java default: references null, numbers 0 and appreciate false.
     */
    public Game() {
    }

    /**
     * Arguments are positional and follow the field order. Many neighbours share a type, for
     * example the int flags from isRankOnline to isNewEngine, so two of them can be swapped
     * without a compile error. Callers must keep this exact order.
     */
    public Game(String gameId, String gameTitle, String gameName, String gameCoverPic,
            List<String> bannerPic, List<BannerEntity> gameBannerVideoInfos, String gameDetail,
            List<String> gameTypes, int praiseNumber, boolean appreciate, int onlineNumber,
            int gameMode, int visitorEnter, int version, int isRankOnline, int isShopOnline,
            int isOpenParty, int isPay, int turntableStatus, int turntableRemainCount,
            int isNewEngine, int currentPage, int currentSize, long resVersion,
            GamePayInfo gamePayInfo, GameWarmUpResponse warmUpResponse, AuthorInfo authorInfo,
            List<RealPlayGame> realPlayGameList) {
        // Every argument is stored unchanged: no copies are made and nulls are not replaced by
        // defaults.
        this.gameId = gameId;
        this.gameTitle = gameTitle;
        this.gameName = gameName;
        this.gameCoverPic = gameCoverPic;
        this.bannerPic = bannerPic;
        this.gameBannerVideoInfos = gameBannerVideoInfos;
        this.gameDetail = gameDetail;
        this.gameTypes = gameTypes;
        this.praiseNumber = praiseNumber;
        this.appreciate = appreciate;
        this.onlineNumber = onlineNumber;
        this.gameMode = gameMode;
        this.visitorEnter = visitorEnter;
        this.version = version;
        this.isRankOnline = isRankOnline;
        this.isShopOnline = isShopOnline;
        this.isOpenParty = isOpenParty;
        this.isPay = isPay;
        this.turntableStatus = turntableStatus;
        this.turntableRemainCount = turntableRemainCount;
        this.isNewEngine = isNewEngine;
        this.currentPage = currentPage;
        this.currentSize = currentSize;
        this.resVersion = resVersion;
        this.gamePayInfo = gamePayInfo;
        this.warmUpResponse = warmUpResponse;
        this.authorInfo = authorInfo;
        this.realPlayGameList = realPlayGameList;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameCoverPic() {
        return gameCoverPic;
    }

    public void setGameCoverPic(String gameCoverPic) {
        this.gameCoverPic = gameCoverPic;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<String> getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(List<String> bannerPic) {
        this.bannerPic = bannerPic;
    }

    public List<BannerEntity> getGameBannerVideoInfos() {
        return gameBannerVideoInfos;
    }

    public void setGameBannerVideoInfos(List<BannerEntity> gameBannerVideoInfos) {
        this.gameBannerVideoInfos = gameBannerVideoInfos;
    }

    public String getGameDetail() {
        return gameDetail;
    }

    public void setGameDetail(String gameDetail) {
        this.gameDetail = gameDetail;
    }

    public List<String> getGameTypes() {
        return gameTypes;
    }

    public void setGameTypes(List<String> gameTypes) {
        this.gameTypes = gameTypes;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    /**
     * Returns false when the field was never set.
     */
    public boolean getAppreciate() {
        return appreciate;
    }

    public void setAppreciate(boolean appreciate) {
        this.appreciate = appreciate;
    }

    public int getOnlineNumber() {
        return onlineNumber;
    }

    public void setOnlineNumber(int onlineNumber) {
        this.onlineNumber = onlineNumber;
    }

    public int getGameMode() {
        return gameMode;
    }

    public void setGameMode(int gameMode) {
        this.gameMode = gameMode;
    }

    public int getVisitorEnter() {
        return visitorEnter;
    }

    public void setVisitorEnter(int visitorEnter) {
        this.visitorEnter = visitorEnter;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getIsRankOnline() {
        return isRankOnline;
    }

    public void setIsRankOnline(int isRankOnline) {
        this.isRankOnline = isRankOnline;
    }

    public int getIsShopOnline() {
        return isShopOnline;
    }

    public void setIsShopOnline(int isShopOnline) {
        this.isShopOnline = isShopOnline;
    }

    public int getIsOpenParty() {
        return isOpenParty;
    }

    public void setIsOpenParty(int isOpenParty) {
        this.isOpenParty = isOpenParty;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public int getTurntableStatus() {
        return turntableStatus;
    }

    public void setTurntableStatus(int turntableStatus) {
        this.turntableStatus = turntableStatus;
    }

    public int getTurntableRemainCount() {
        return turntableRemainCount;
    }

    public void setTurntableRemainCount(int turntableRemainCount) {
        this.turntableRemainCount = turntableRemainCount;
    }

    /**
     * Returns the raw stored value; 0 is also what a Game built with the no-argument constructor
     * reports until set.
     */
    public int getIsNewEngine() {
        return isNewEngine;
    }

    public void setIsNewEngine(int isNewEngine) {
        this.isNewEngine = isNewEngine;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(int currentSize) {
        this.currentSize = currentSize;
    }

    /**
     * Returns 0 until set, like every number here.
     */
    public long getResVersion() {
        return resVersion;
    }

    public void setResVersion(long resVersion) {
        this.resVersion = resVersion;
    }

    public GamePayInfo getGamePayInfo() {
        return gamePayInfo;
    }

    public void setGamePayInfo(GamePayInfo gamePayInfo) {
        this.gamePayInfo = gamePayInfo;
    }

    public GameWarmUpResponse getWarmUpResponse() {
        return warmUpResponse;
    }

    public void setWarmUpResponse(GameWarmUpResponse warmUpResponse) {
        this.warmUpResponse = warmUpResponse;
    }

    public AuthorInfo getAuthorInfo() {
        return authorInfo;
    }

    public void setAuthorInfo(AuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    /**
     * Returns the stored list itself, or null; the elements are whatever was passed in.
     */
    public List<RealPlayGame> getRealPlayGameList() {
        return realPlayGameList;
    }

    public void setRealPlayGameList(List<RealPlayGame> realPlayGameList) {
        this.realPlayGameList = realPlayGameList;
    }
}
