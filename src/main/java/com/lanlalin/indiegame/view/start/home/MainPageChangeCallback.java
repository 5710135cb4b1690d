/*
 * Reacts to main-page changes for StartGameViewModel. Page 2 brings the home view back and shows
 * the rating dialog through refreshGameList, and page 3 starts the permission check and game
 * entry.
 */
package com.lanlalin.indiegame.view.start.home;

import com.lanlalin.messager.entity.MessageParams;
import com.lanlalin.messager.entity.MessageReceiver;

class MainPageChangeCallback implements MessageReceiver {
    final StartGameViewModel viewModel;

    MainPageChangeCallback(StartGameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCall(MessageParams params) {
        // A missing page value defaults to 0, which matches neither branch, so nothing happens.
        int page = params.getInt("page", 0);
        if (page == 2) {
            viewModel.refreshGameList();
            viewModel.playing.set(false);
            viewModel.homeVisible.set(true);
        } else if (page == 3) {
            viewModel.checkPermissionAndEnter();
        }
    }
}
