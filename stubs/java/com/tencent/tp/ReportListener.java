package com.tencent.tp;

/** Stand-in for the security SDK's report callback (see TssSdk). */
public interface ReportListener {
    void onReport(int gpCode, String result);
}
