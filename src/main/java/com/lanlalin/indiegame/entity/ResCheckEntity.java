package com.lanlalin.indiegame.entity;

/**
 * Answer of the resource version check: whether the engine library must be updated, and from where.
 */
public class ResCheckEntity {
    private boolean update;
    private String url;
    private String md5;

    public boolean isUpdate() {
        return update;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }
}
