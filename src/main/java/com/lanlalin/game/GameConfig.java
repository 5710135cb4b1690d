/*
 * Holds one global debug switch, fixed to false as a boxed Boolean.
 */
package com.lanlalin.game;

public final class GameConfig {
  public static final Boolean DEBUG = false;
}
