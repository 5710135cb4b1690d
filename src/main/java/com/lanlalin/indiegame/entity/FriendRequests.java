package com.lanlalin.indiegame.entity;

/**
 * One friend request: the player who asks.
 */
public class FriendRequests {
    private String nickName;
    private String picUrl;

    public String getNickName() {
        return nickName;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
