/*
 * Decides when to show a rating prompt using three timestamps kept through SharedUtils. The first
 * call only records a start day; a prompt is then allowed on a later calendar day, and once more
 * on a day after that. Each allowed prompt records its own timestamp, so while these values stay
 * stored, promptFiveStars returns true at most twice.
 */
package com.lanlalin.indiegame.helper;

import android.content.Context;

import com.lanlalin.common.utils.DateUtils;
import com.lanlalin.common.utils.SharedUtils;

import java.util.Date;

public class FiveStarPrompt {

    /**
     * Determine if meet to the condition of the prompt dialog
     *
     * @param context
     * @return boolean Whether it is the opportunity to pop-up dialog
     */
    public static boolean promptFiveStars(Context context) {
        // The first call stores the current time and returns false, so no prompt appears on the
        // first day.
        if (isFirstTime(context)) {
            SharedUtils.putLong(context, "first.day.five.stars", new Date().getTime());
            return false;

        } else if (!isFirstTime(context) && isSecondDayDue(context)) {
            // Storing this timestamp makes isSecondDayDue false from now on and enables the
            // fourth-day check.
            SharedUtils.putLong(context, "second.day.five.stars", new Date().getTime());
            return true;

        } else if (!isSecondDayDue(context) && isFourthDayDue(context)) {
            // isFourthDayDue stays false until the second-day timestamp exists, so this branch can
            // only fire after that prompt; storing this timestamp ends all further prompts.
            SharedUtils.putLong(context, "four.day.five.stars", new Date().getTime());
            return true;
        }

        return false;
    }

    private static Boolean isFirstTime(Context context) {
        return (SharedUtils.getLong(context, "first.day.five.stars")) == 0;
    }

    /**
     * Determine whether to meet on the second day the conditions of pop-up Dialog
     */
    private static Boolean isSecondDayDue(Context context) {
        long FIRST_DAY = SharedUtils.getLong(context, "first.day.five.stars");
        long SECOND_DAY = SharedUtils.getLong(context, "second.day.five.stars");
        // Once the second prompt is recorded, this check never passes again.
        if (SECOND_DAY != 0) {
            return false;
        }

        long now = new Date().getTime();
        // Both instants go through a yyyy-MM-dd string and back before subtracting, so the times
        // of day drop out. First use at 23:50 and a call at 00:10 the next day give a difference
        // of one full day and pass.
        long nowLong = DateUtils.date2TimeStamp(DateUtils.timeStamp2Date(now, "yyyy-MM-dd"), "yyyy-MM-dd");
        long firstLong = DateUtils.date2TimeStamp(DateUtils.timeStamp2Date(FIRST_DAY, "yyyy-MM-dd"), "yyyy-MM-dd");
        long time = nowLong - firstLong;
        if (time >= 24 * 60 * 60 * 1000) {
            return true;
        }

        return false;
    }

    /**
     * Determine whether to meet on the fourth day the conditions of pop-up Dialog
     */
    private static Boolean isFourthDayDue(Context context) {
        long SECOND_DAY = SharedUtils.getLong(context, "second.day.five.stars");
        long FOURTH_DAY = SharedUtils.getLong(context, "four.day.five.stars");
        // The fourth-day prompt is counted from the second-day prompt, not from first use.
        if (SECOND_DAY == 0) {
            return false;
        }

        if (FOURTH_DAY != 0) {
            return false;
        }

        long now = new Date().getTime();
        long nowLong = DateUtils.date2TimeStamp(DateUtils.timeStamp2Date(now, "yyyy-MM-dd"), "yyyy-MM-dd");
        long secondLong = DateUtils.date2TimeStamp(DateUtils.timeStamp2Date(SECOND_DAY, "yyyy-MM-dd"), "yyyy-MM-dd");
        long time = nowLong - secondLong;
        // The difference is divided into whole days, so any gap of one day or more passes.
        if (time / (24 * 60 * 60 * 1000) >= 1) {
            return true;
        }

        return false;
    }
}
