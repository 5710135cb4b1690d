package com.tencent.tp;

/**
 * Stand-in for the security SDK's user info (see TssSdk): a platform, d user id, h server id,
 * i role id; the other fields are passed as SecuritySdk sets them.
 */
public class UserInfo {
    public int a;
    public int b;
    public int c;
    public String d;
    public int e;
    public int f;
    public String g;
    public int h;
    public String i;
}
