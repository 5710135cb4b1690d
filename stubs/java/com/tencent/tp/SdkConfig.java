package com.tencent.tp;

/** Stand-in for the security SDK's configuration entry point (see TssSdk), e.g. "app_key:KEY". */
public class SdkConfig {

    public static void set(String entry) {
    }
}
