/*
 * Turns millisecond instants into text in the device's default locale and time zone, and tests
 * whether an instant falls on today's calendar day. It also turns the server's second-based time
 * strings into numbers. Each formatting call builds its own SimpleDateFormat, so no formatter
 * instance is shared.
 */
package com.brarovia.video.local;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化（参数为毫秒）与服务器时间解析
 */
public class TimeFormatter {

    public static String format(long millis, DateFormat dateFormat) {
        return dateFormat.format(new Date(millis));
    }

    /**
     * 例如 "2020-09-13"
     */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 例如 "2020-09-13 12:26"
     */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Compares both year and day-of-year, since the day-of-year alone would match the same date in
     * another year.
     */
    public static boolean isToday(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * A server time: Unix seconds as text, like every other time the server sends. None is 0.
     */
    public static long parseTime(String time) {
        // The result is seconds, so multiply by 1000 before passing it to the formatters here;
        // text that is not a number throws NumberFormatException.
        return time == null ? 0 : Long.parseLong(time);
    }
}
