/*
 * Integer codes in three independent groups: game actions, app actions and ad outcomes. Each group
 * starts again at 1, so 2 means GAME_CHANGE_INDIE_GAME, APP_ACTION_EMAIL or ADS_GAME_FAIL
 * depending on the channel it arrives on.
 */
package com.lanlalin.blockmango.config;

public interface GameIntConstant {
    int GAME_REFRESH_DRESS = 1;
    int GAME_CHANGE_INDIE_GAME = 2;
    int GAME_CHANGE_DISABLE_RECHARGE = 3;
    int GAME_ACTION_SHOW_VIDEO_ADS = 4;
    int GAME_ACTION_HIDE_VIDEO_ADS = 5;
    int GAME_SHOW_EMAIL_RED_POINT = 6;
    int GAME_HIDE_EMAIL_RED_POINT = 7;
    int GAME_SHOW_FRIEND_RED_POINT = 8;
    int GAME_HIDE_FRIEND_RED_POINT = 9;
    int GAME_ACTION_NOT_REMIND_FALSE = 10;
    int GAME_ACTION_NOT_REMIND_TRUE = 11;



    int APP_ACTION_SETTING = 1;
    int APP_ACTION_EMAIL = 2;
    int APP_ACTION_FRIEND = 3;
    int APP_ACTION_ADD_CUBE = 4;
    int APP_ACTION_FREE_CUBE = 5;
    int APP_ACTION_DRESS = 6;
    int APP_ACTION_MORE_GAME = 7;
    int APP_ACTION_SCREEN_CAPTURE = 8;
    /**
     * The not-remind pair here is 9 and 10, but 10 and 11 in the game group, so codes cannot be
     * carried from one group to the other.
     */
    int APP_ACTION_NOT_REMIND_FALSE = 9;
    int APP_ACTION_NOT_REMIND_TRUE = 10;
    int APP_ACTION_FREE_PROPS = 11;

    int ADS_GAME_SUCCESS = 1;
    int ADS_GAME_FAIL = 2;
    int ADS_GAME_CLOSE = 3;


}
