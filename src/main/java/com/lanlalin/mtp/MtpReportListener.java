/*
 * Handles SDK threat reports: for gpCode 1 it queries the detail string, records each threat not
 * filtered out as an mtp_info_collection event with its label and raw text, and asks for the
 * process to be killed on two specific detections.
 */
package com.lanlalin.mtp;

import app.security.SecuritySdk;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.messager.MessageBus;

public class MtpReportListener implements com.tencent.tp.ReportListener {
    @Override
    public void onReport(int gpCode, String result) {
        if (gpCode == 1) {
            String gpResult = SecuritySdk.query(result);
            // A query result of "-1" is dropped without any event.
            if (gpResult.equals("-1")) {
                return;
            }

            //ids 9, 10 and 13 are not reported
            boolean event1 = gpResult.contains("id=9") || gpResult.contains("id=10") || gpResult.contains("id=13");

            if (!event1) {
                ReportDataAdapter.onEvent(BaseApplication.getContext(), "mtp_info_collection", MtpHelper.describeThreat(gpResult) + "|" + gpResult);

                boolean event2 = gpResult.contains("id=7") && gpResult.contains("reason=none");
                boolean event3 = gpResult.contains("id=3") && gpResult.contains("gp4_ignore_sig");
                // id=7 with reason=none, or id=3 with gp4_ignore_sig, sends the kill-process token
                // over MessageBus.
                if (event2 || event3) {
                    MessageBus.getInstance().send("token.mtp.kill.process");
                }
            }
        }
    }
}
