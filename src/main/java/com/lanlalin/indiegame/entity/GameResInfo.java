/*
 * Holds a game resource entry's durl string and integer resVersion, with plain getters and setters
 * and no checks.
 */
package com.lanlalin.indiegame.entity;

public class GameResInfo {

    private String durl;
    private int resVersion;

    public String getDurl() {
        return durl;
    }

    public int getResVersion() {
        return resVersion;
    }

    public void setDurl(String durl) {
        this.durl = durl;
    }

    public void setResVersion(int resVersion) {
        this.resVersion = resVersion;
    }
}
