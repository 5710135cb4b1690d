package com.tencent.tp;

/** Stand-in for the security SDK's game status (see TssSdk): a = 1 idle, 2 running. */
public class GameStatus {
    public int a;
}
