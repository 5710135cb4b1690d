package com.tencent.tp;

/** Stand-in for the security SDK's game status (see TssSdk): a = 1 the game in front, 2 behind. */
public class GameStatus {
    public int a;
}
