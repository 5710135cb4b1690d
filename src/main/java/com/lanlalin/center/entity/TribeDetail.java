/*
 * Read-only holder of a tribe's name, head picture, level, freeVerify value, experience, and
 * member count against its limit; with no setters, nothing in this class changes a value once it
 * is filled.
 */
package com.lanlalin.center.entity;

/**
 * Details of the player's tribe, copied into TribeCenter.
 */
public class TribeDetail {
    private String name;
    private String headPic;
    private int level;
    private int freeVerify;
    private long longExperience;
    private int currentCount;
    private int maxCount;

    public String getName() {
        return name;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getLevel() {
        return level;
    }

    public int getFreeVerify() {
        return freeVerify;
    }

    public long getLongExperience() {
        return longExperience;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public int getMaxCount() {
        return maxCount;
    }
}
