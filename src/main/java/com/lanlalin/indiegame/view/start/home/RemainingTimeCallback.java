/*
 * Runs on each play-remaining-time message. It stores in shared preferences that a game was
 * entered today and, while the time limit applies, spends one play from the stored count and
 * refreshes the displayed text.
 */
package com.lanlalin.indiegame.view.start.home;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.messager.entity.MessageCallback;

class RemainingTimeCallback implements MessageCallback {
    final StartGameViewModel viewModel;

    RemainingTimeCallback(StartGameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCall() {
        // A game was entered today: MainActivity reads this when the game returns.
        SharedUtils.putBoolean(viewModel.activity, "today.enter.game", true);
        if (viewModel.timeLimited.get()) {
            // When nothing is stored, the count falls back to the account's full play count, the
            // same default that initData and onResume use.
            int remaining = SharedUtils.getInt(
                viewModel.activity,
                "play.remaining.time",
                AccountCenter.newInstance().getPlayCount()
            );
            // At zero nothing is spent, so the count never goes below zero here; for example, a
            // stored 3 becomes 2 and the text shows 2 of the total.
            if (remaining > 0) {
                SharedUtils.putInt(viewModel.activity, "play.remaining.time", remaining - 1);
                viewModel.remainingTimeText.set(viewModel.activity.getString(
                    R.string.txt_remaining_time,
                    remaining - 1,
                    AccountCenter.newInstance().getPlayCount()
                ));
            }
        }
    }
}
