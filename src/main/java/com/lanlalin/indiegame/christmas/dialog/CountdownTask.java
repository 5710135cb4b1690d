/*
 * Each tick subtracts one second from the dialog's endTime and redraws the countdown text; for
 * example 2500 becomes 1500, then 500, then -500, after which the condition fails and later ticks
 * change nothing.
 */
package com.lanlalin.indiegame.christmas.dialog;

import com.lanlalin.common.utils.DateUtils;
import com.lanlalin.indiegame.blockFortnite.R;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final ChristmasProductDialog owner;
    CountdownTask(final ChristmasProductDialog owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        if (owner.endTime > 0L) {
            owner.endTime -= 1000L;
            owner.countdownText.set(owner.context.getString(R.string.christmas_discount_time, DateUtils.DayFormatDuring(owner.endTime)));
        }
    }
}
