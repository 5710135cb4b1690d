package com.lanlalin.game;

/**
 * Data binding variable ids of the game module. Shared names keep the numbers of
 * com.lanlalin.common.BR; names only this module binds take numbers from 220 on.
 */
public class BR {
    public static final int _all = 0;
    public static final int ViewModel = 41;
    public static final int screenshotShareDialog = 55;
    public static final int item = 82;
    public static final int rechargeCommand = 220;
    public static final int gift = 221;
}
