package com.lanlalin.indiegame.entity;

/**
 * Result of opening a chest. When needTransform is 1 the reward is changed: before is what was won,
 * now is what it becomes.
 */
public class ChestOpenBox {
    private String type;
    private String name;
    private String imgUrl;
    private int needTransform;
    private boolean openBox;
    private ChestBoxChange before;
    private ChestBoxChange now;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getNeedTransform() {
        return needTransform;
    }

    public void setOpenBox(boolean openBox) {
        this.openBox = openBox;
    }

    public ChestBoxChange getBefore() {
        return before;
    }

    public ChestBoxChange getNow() {
        return now;
    }
}
