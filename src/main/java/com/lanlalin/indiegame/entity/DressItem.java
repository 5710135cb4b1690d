package com.lanlalin.indiegame.entity;

/**
 * One decoration of the dress room. status 1 means it is worn; isAdd marks a change that puts it
 * on (true) or takes its type off (false).
 */
public class DressItem {
    private long id;
    private long typeId;
    private String resourceId;
    private String iconUrl;
    private int status;
    private boolean isAdd;

    public DressItem() {
    }

    public DressItem(long typeId, boolean add) {
        this.typeId = typeId;
        this.isAdd = add;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTypeId() {
        return typeId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getStatus() {
        return status;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public DressItem setAdd(boolean add) {
        this.isAdd = add;
        return this;
    }
}
