package com.lanlalin.blockmango.entity;

import java.io.Serializable;

/**
 * Campaign experience result of one game, built from the engine's onExpResult values. status 0: the
 * task was not completed, 1: experience was gained, 2: completed but the daily limit is reached.
 */
public class ChristmasLevel implements Serializable {
    private int addExp;
    private int status;
    private int curExp;
    private int toLv;
    private int curLv;
    private int upExp;

    /**
     * Takes the engine's values in its order: gained exp, result status, exp within the level,
     * level after and before the game, exp per level, score (not shown).
     */
    public ChristmasLevel(int addExp, int status, int curExp, int toLv, int curLv, int upExp, int score) {
        this.addExp = addExp;
        this.status = status;
        this.curExp = curExp;
        this.toLv = toLv;
        this.curLv = curLv;
        this.upExp = upExp;
    }

    public int getAddExp() {
        return addExp;
    }

    public String getStringAddExp() {
        return "+" + addExp;
    }

    public int getStatus() {
        return status;
    }

    public int getCurExp() {
        return curExp;
    }

    public int getToLv() {
        return toLv;
    }

    public int getCurLv() {
        return curLv;
    }

    public int getUpExp() {
        return upExp;
    }
}
