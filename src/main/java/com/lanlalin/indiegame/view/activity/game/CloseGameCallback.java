/*
 * Ends the whole app process with killProcess when the close-game bus message arrives, without
 * finishing the activity first.
 */
package com.lanlalin.indiegame.view.activity.game;

import com.lanlalin.messager.entity.MessageCallback;

class CloseGameCallback implements MessageCallback {

    final IndieGameEchoesActivity activity;

    CloseGameCallback(IndieGameEchoesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCall() {

        android.os.Process.killProcess(android.os.Process.myPid());

    }
}
