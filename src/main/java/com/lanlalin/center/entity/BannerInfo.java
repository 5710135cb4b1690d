package com.lanlalin.center.entity;

/**
 * One banner of the "more games" window: its image, title and the package of the app it promotes.
 */
public class BannerInfo {
    private String image;
    private String title;
    private String packageName;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getPackageName() {
        return packageName;
    }
}
