package com.lanlalin.indiegame.campaign.christmas.entity;

/**
 * The player's campaign level and experience: curExperience within the level and
 * nextLevelExperience still needed for the next one.
 */
public class ChristmasLevelInfo {
    private int level;
    private int curExperience;
    private int nextLevelExperience;

    public int getLevel() {
        return level;
    }

    public int getCurExperience() {
        return curExperience;
    }

    public int getNextLevelExperience() {
        return nextLevelExperience;
    }
}
