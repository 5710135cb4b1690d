package com.lanlalin.greendao.entity;

import java.io.Serializable;

/**
 * Warm-up introduction of a game, kept as JSON under game.introduce.g1053. No field is read yet.
 */
public class GameWarmUpResponse implements Serializable {
}
