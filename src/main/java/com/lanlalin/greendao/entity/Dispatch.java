package com.lanlalin.greendao.entity;

import java.util.Map;

/**
 * Game server chosen by the dispatch service for one player. dispUrl, signature and timestamp are
 * copied in from the auth token; requestIds maps each user id to its request id.
 */
public class Dispatch {
    public String gAddr;
    public String signature;
    public String dispUrl;
    public String region;
    public String chatRoomId;
    public String mapName;
    public String mapId;
    public String mapUrl;
    public long timestamp;
    public Map<Long, String> requestIds;
}
