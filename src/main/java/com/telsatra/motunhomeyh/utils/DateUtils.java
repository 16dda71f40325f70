/*
 * Date formatting helpers; both give "yyyy-MM-dd" in the device's default time zone, and a new
 * formatter per call keeps SimpleDateFormat from being shared between threads.
 */
package com.telsatra.motunhomeyh.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** Formats epoch milliseconds as "yyyy-MM-dd". */
    public static String getDateToString2(long millis) {
        return getTime(new Date(millis));
    }

    /** Formats a date as "yyyy-MM-dd". */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
