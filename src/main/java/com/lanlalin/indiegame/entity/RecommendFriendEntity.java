package com.lanlalin.indiegame.entity;

import java.util.List;

/**
 * A recommended player with the ids of the games they play.
 */
public class RecommendFriendEntity {
    private String nickName;
    private String picUrl;
    private List<String> gameId;

    public String getNickName() {
        return nickName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public List<String> getGameId() {
        return gameId;
    }
}
