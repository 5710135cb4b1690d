package com.lanlalin.indiegame.entity;

import java.util.List;

/**
 * Latest-version entry of one app: the newest version code, the update mode (status 0, 1 or 2),
 * the store or APK url, and the rules that make the update forced.
 */
public class DownInfo {
    private int newVersionCode;
    private int status;
    private String url;
    private int smallerThanVersion;
    private int forceUpdateMinVersionCode;
    private int forceUpdateMaxVersionCode;
    private List<String> needTobeForceUpdateVersions;

    public int getNewVersionCode() {
        return newVersionCode;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public int getSmallerThanVersion() {
        return smallerThanVersion;
    }

    public int getForceUpdateMinVersionCode() {
        return forceUpdateMinVersionCode;
    }

    public int getForceUpdateMaxVersionCode() {
        return forceUpdateMaxVersionCode;
    }

    public List<String> getNeedTobeForceUpdateVersions() {
        return needTobeForceUpdateVersions;
    }
}
