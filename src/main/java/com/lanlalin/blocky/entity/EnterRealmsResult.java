/*
 * A plain holder filled through setters, with no logic of its own. Every field keeps Java's
 * default (null, 0 or false) until it is set, and no setter checks its argument.
 */
package com.lanlalin.blocky.entity;

import com.lanlalin.greendao.entity.Game;

import java.io.Serializable;

/**
 * Everything the engine needs to join a game: the dispatched server, the player, the game and its
 * map. It travels to the game activity as JSON (StartGameStore).
 */
public class EnterRealmsResult implements Serializable {
    /**
     * Only six fields have getters: gameAddr, game, chatRoomId, mapName, resVersion and mapId. The
     * rest can be set but not read back through this class.
     */
    private String gameAddr;
    private String userName;
    private long userId;
    private String userToken;
    /**
     * The Game object is stored by reference, so later changes to it show through getGame.
     */
    private Game game;
    private long timestamp;
    private int gameMode;
    private String chatRoomId;
    private String mapName;
    private String mapUrl;
    private int resVersion;
    private String mapId;
    private long inviter;
    private long targetUserId;
    private String dispatchUrl;
    private String dispatchToken;
    private int region;
    private String resetIp;
    private String requestId;
    private boolean newStartMadel;

    public String getGameAddr() {
        return gameAddr;
    }

    public void setGameAddr(String gameAddr) {
        this.gameAddr = gameAddr;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setGameMode(int gameMode) {
        this.gameMode = gameMode;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public int getResVersion() {
        return resVersion;
    }

    public void setResVersion(int resVersion) {
        this.resVersion = resVersion;
    }

    public String getMapId() {
        return mapId;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public void setInviter(long inviter) {
        this.inviter = inviter;
    }

    public void setTargetUserId(long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setDispatchUrl(String dispatchUrl) {
        this.dispatchUrl = dispatchUrl;
    }

    public void setDispatchToken(String dispatchToken) {
        this.dispatchToken = dispatchToken;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public void setResetIp(String resetIp) {
        this.resetIp = resetIp;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setNewStartMadel(boolean newStartMadel) {
        this.newStartMadel = newStartMadel;
    }
}
