package com.lanlalin.greendao.entity;

import java.io.Serializable;

/**
 * Payment info of a game (a GameDao column). No field is read yet.
 */
public class GamePayInfo implements Serializable {
}
