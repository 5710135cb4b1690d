/*
 * Opens a screen chosen by the type number in the message. Type 2 opens the inbox, 6 the dress
 * room and 7 refreshes games through a new GameAdLauncher; any other value, including the default
 * 0, does nothing.
 */
package com.lanlalin.indiegame.view.start.home;

import android.app.Activity;

import com.lanlalin.indiegame.helper.ActivityNavigator;
import com.lanlalin.indiegame.friend.callback.GameAdLauncher;
import com.lanlalin.messager.entity.MessageParams;
import com.lanlalin.messager.entity.MessageReceiver;

class ShowAppPageCallback implements MessageReceiver {
    final StartGameFragment fragment;

    ShowAppPageCallback(StartGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCall(MessageParams messageParams) {
        int type = messageParams.getInt("show.app.page.type", 0);
        switch (type) {
            case 2:
                // The cast requires the fragment's context to be an Activity; any other context
                // throws ClassCastException.
                ActivityNavigator.openInbox((Activity) fragment.context);
                break;
            case 6:
                ActivityNavigator.openDressRoom((Activity) fragment.context);
                break;
            case 7:
                GameAdLauncher launcher = new GameAdLauncher();
                launcher.refreshGames(fragment.context);
                break;
            default:
        }
    }
}
