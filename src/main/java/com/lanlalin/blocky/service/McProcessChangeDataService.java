/*
 * Exposes an AIDL binder through which a bound client, such as another process, reports game
 * events, errors and heartbeats. Each data or error call is forwarded into the app's Messenger bus
 * under a fixed token and also logged. onBind hands the same stub to every client, so all bound
 * connections share it.
 */
package com.lanlalin.blocky.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.game.McProcessChangeDataInterface;

/**
 * description：跨进程数据传输
 */

public class McProcessChangeDataService extends Service {


    private final McProcessChangeDataInterface.Stub mBinder = new McProcessChangeDataInterface.Stub() {
        @Override
        public void onDataReport(String mainEvent, String childEvent) {
            String logInfo;
            // TextUtils.isEmpty covers both null and "", so a missing child event sends only the
            // main event; otherwise both travel as one comma-joined string, e.g. "start" and "lv2"
            // become "start,lv2".
            if (TextUtils.isEmpty(childEvent)) {
                Messenger.getDefault().send(mainEvent, "token.event.main.event");
                logInfo = String.format("mainEvent %s", mainEvent);
            }else{
                Messenger.getDefault().send(mainEvent+","+childEvent, "token.event.main.event");
                logInfo = String.format("mainEvent %s childEvent %s", mainEvent,childEvent);

            }
            Log.e("jni_onDataReport", logInfo);

        }

        @Override
        public void onErrorReport(String msg) {
            Messenger.getDefault().send(msg, "token.error.main.error");
            Log.e("jni_onErrorReport", String.format("msg %s", msg));
        }

        @Override
        public void doHeartBeat() {
            Log.e("ProcessChange", "doHeartBeat");
        }

    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }
}
