/*
 * Thin wrapper over the shared DateUtils that formats the current system time as a day string.
 */
package com.lanlalin.indiegame.helper;

import com.lanlalin.common.utils.DateUtils;

public class DateUtils2 {

    /**
     * Today's date as yyyy-MM-dd.
     */
    public static String getToday() {
        return DateUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd");
    }
}
