/*
 * Counts play time in minutes while the account's authentication value is not 1, running once a
 * minute on the Timer thread that MainViewModel.startAuthTimer schedules. Each tick raises the
 * view model's shared authMinutes, saves it with the tick time so a later timer can resume from
 * it, and at set minutes sends a string resource id under "token.authentication.dialog.text",
 * which MainViewModel shows in its dialog.
 */
package com.lanlalin.indiegame.view.activity.main;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.indiegame.blockFortnite.R;

import java.util.TimerTask;

class AuthenticationTimerTask extends TimerTask {
    final MainViewModel viewModel;

    AuthenticationTimerTask(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        // A tick while the value is 1 changes nothing, so the saved count and time stay as they
        // were.
        if (AccountCenter.newInstance().authentication.get().intValue() != 1) {
            viewModel.authMinutes += 1;
            SharedUtils.putLong(viewModel.activity, "authentication.time", System.currentTimeMillis());
            SharedUtils.putInt(viewModel.activity, "during.authentication.time", viewModel.authMinutes);
            switch (viewModel.authMinutes) {
                case 60:
                    Messenger.getDefault().send(R.string.authentication_one_hour, "token.authentication.dialog.text");
                    break;
                case 120:
                    Messenger.getDefault().send(R.string.authentication_two_hour, "token.authentication.dialog.text");
                    break;
                case 180:
                    Messenger.getDefault().send(R.string.authentication_three_hour, "token.authentication.dialog.text");
                    break;
                case 210:
                case 240:
                case 270:
                    Messenger.getDefault().send(R.string.authentication_over_three_hour, "token.authentication.dialog.text");
                    break;
                default:
            }
            // From 300 on, every 15th minute sends this warning: 300, 315, 330 and so on. Minute
            // 285 is a multiple of 15 but below 300, so it sends nothing.
            if (viewModel.authMinutes >= 300 && viewModel.authMinutes % 15 == 0) {
                Messenger.getDefault().send(R.string.authentication_over_five_hour, "token.authentication.dialog.text");
            }
        }
    }
}
