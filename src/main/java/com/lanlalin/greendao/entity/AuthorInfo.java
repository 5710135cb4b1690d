package com.lanlalin.greendao.entity;

import java.io.Serializable;

/**
 * Author of a game (a GameDao column). No field is read yet.
 */
public class AuthorInfo implements Serializable {
}
