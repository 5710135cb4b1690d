/*
 * Wraps one map from string keys to DownInfo entries, and the getter returns the stored map
 * itself, which may be null.
 */
package com.lanlalin.indiegame.entity;

import java.util.Map;

public class LatestVersion {
    private Map<String, DownInfo> downInfoMap;

    public Map<String, DownInfo> getDownInfoMap() {
        return downInfoMap;
    }

    public void setDownInfoMap(Map<String, DownInfo> downInfoMap) {
        this.downInfoMap = downInfoMap;
    }
}
