package com.lanlalin.greendao.entity;

/**
 * Picture of a banner list item. No field is read yet.
 */
public class BannerPic {
}
