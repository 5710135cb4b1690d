/*
 * Receives "token.change.main.page" from MessageBus for MainViewModel and switches to the start
 * fragment when the page is 2. A missing page reads as 0, and any other number is ignored.
 */
package com.lanlalin.indiegame.view.activity.main;

import com.lanlalin.messager.entity.MessageParams;
import com.lanlalin.messager.entity.MessageReceiver;

class PageChangeListener implements MessageReceiver {
    final MainViewModel viewModel;

    PageChangeListener(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCall(MessageParams messageParams) {
        int page = messageParams.getInt("page", 0);
        if (page == 2) {
            viewModel.switchFragment(viewModel.startGameFragment);
        }
    }
}
