package com.lanlalin.greendao.entity;

import java.io.Serializable;

/**
 * A game that players of this game also play (a GameDao column). No field is read yet.
 */
public class RealPlayGame implements Serializable {
}
