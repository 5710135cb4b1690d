package com.lanlalin.greendao.entity;

import java.io.Serializable;

/**
 * Banner or video of a game page (a GameDao column). No field is read yet.
 */
public class BannerEntity implements Serializable {
}
