package com.lanlalin.indiegame.bindemail;

import com.lanlalin.indiegame.blockFortnite.R;

import java.util.TimerTask;

/**
 * Runs on the Timer thread once a second: shows the seconds left ("59s" …), then stops the timer
 * and offers to send the code again.
 */
class CountdownTask extends TimerTask {
    final BindEmailViewModel viewModel;

    CountdownTask(BindEmailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        if (--viewModel.remainingSeconds > 0) {
            viewModel.resetSendCodeText(viewModel.remainingSeconds + "s");
        } else {
            viewModel.timer.cancel();
            viewModel.resetSendCodeText(viewModel.context.getString(R.string.send_verification_code));
        }
    }
}
