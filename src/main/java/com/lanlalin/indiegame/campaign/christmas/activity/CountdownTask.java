/*
 * Counts the discount period down once per timer tick. Each tick subtracts 1000 ms from the view
 * model's remainTime, writes the formatted text into countdownText, and sends a product list
 * refresh when the time runs out.
 */
package com.lanlalin.indiegame.campaign.christmas.activity;

import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.DateUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.indiegame.blockFortnite.R;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final ChristmasViewModel viewModel;

    CountdownTask(ChristmasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        // Once the time is at or below zero, later ticks do nothing. For example, 2500 becomes
        // 1500, then 500, then -500, and the refresh is sent exactly once, on the tick that
        // crosses zero.
        if (viewModel.remainTime > 0) {
            viewModel.remainTime = viewModel.remainTime - 1000;
            viewModel.countdownText.set(viewModel.activity.getString(R.string.christmas_discount_time, DateUtils.DayFormatDuring(viewModel.remainTime)));

            if (viewModel.remainTime <= 0) {
                Messenger.getDefault().send(RefreshMsg.create(), "token.christmas.refresh.product");
            }
        }
    }
}
