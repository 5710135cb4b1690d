/*
 * Three string event names, held as implicitly public static final interface fields.
 */
package com.lanlalin.blockmango.config;

public interface GameEventConstant {
    String LOAD_ASSETS_RES_FAILED = "load.assets.res.failed";
    String PLAY_REMAINING_TIME = "play.remaining.time";

    String SUCCESS_TO_ENTER_GAME_PAGE = "enter_game_success";
}
