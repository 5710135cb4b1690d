package com.lanlalin.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps (milliseconds) to and from formatted dates, and durations as text.
 */
public class DateUtils {

    public static String timeStamp2Date(long timeStamp, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(timeStamp));
    }

    /**
     * The time stamp of the date, or 0 when it doesn't match the format.
     */
    public static long date2TimeStamp(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * A duration in milliseconds as "2d 03:04:05", or "03:04:05" under a day.
     */
    public static String DayFormatDuring(long millis) {
        long seconds = millis / 1000;
        long days = seconds / 86400;
        String time = String.format(Locale.US, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "d " + time : time;
    }
}
