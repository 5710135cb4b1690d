package com.tencent.tp;

/** Stand-in for the security SDK's init info (see TssSdk): a = the game id. */
public class InitInfo {
    public int a;
}
