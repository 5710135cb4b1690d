/*
 * MessageBus receiver that DressViewModel registers under the money key. Each call runs the game
 * refresh again against the view model's activity, as the constructor does at startup.
 */
package com.lanlalin.indiegame.view.activity.dress;

import com.lanlalin.indiegame.friend.callback.GameAdLauncher;
import com.lanlalin.messager.entity.MessageCallback;

class DressActivityRefreshCallback implements MessageCallback {
    final DressViewModel dressViewModel;

    DressActivityRefreshCallback(DressViewModel dressViewModel) {
        this.dressViewModel = dressViewModel;
    }

    @Override
    public void onCall() {
        new GameAdLauncher().refreshGames(dressViewModel.activity);
    }
}
