/*
 * Sends log lines to logcat under one shared tag. Every method passes its arguments through join,
 * so the methods differ only in priority: the d-style names write debug, the i-style names write
 * info and the e-style names write error.
 */
package com.brarovia.newyunketang.utils;

import android.util.Log;

/**
 * 日志工具类：每个方法把参数用空格连接后写入 logcat
 */
public class LogUtils {
    private static final String TAG = "YKT";

    /**
     * Each argument goes through StringBuilder.append(Object), so null prints as "null". For
     * example, ("load", 2, null) gives "load 2 null", and a call with no arguments logs an empty
     * message.
     */
    private static String join(Object... args) {
        StringBuilder builder = new StringBuilder();
        for (Object arg : args) {
            // The separator test looks at the text built so far, so an empty first argument leaves
            // length 0 and the second argument gets no space before it.
            if (builder.length() > 0)
                builder.append(' ');
            builder.append(arg);
        }
        return builder.toString();
    }

    public static void log(Object... args) {
        Log.d(TAG, join(args));
    }

    public static void d(Object... args) {
        Log.d(TAG, join(args));
    }

    public static void debug(Object... args) {
        Log.d(TAG, join(args));
    }

    public static void print(Object... args) {
        Log.d(TAG, join(args));
    }

    public static void logAll(Object... args) {
        Log.d(TAG, join(args));
    }

    public static void logArgs(Object... args) {
        Log.d(TAG, join(args));
    }

    public static void i(Object... args) {
        Log.i(TAG, join(args));
    }

    public static void info(Object... args) {
        Log.i(TAG, join(args));
    }

    public static void logInfo(Object... args) {
        Log.i(TAG, join(args));
    }

    public static void e(Object... args) {
        Log.e(TAG, join(args));
    }

    public static void error(Object... args) {
        Log.e(TAG, join(args));
    }

    public static void logError(Object... args) {
        Log.e(TAG, join(args));
    }
}
