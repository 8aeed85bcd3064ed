/*
 * Keeps the Application in a static field so helpers without a Context parameter can reach one;
 * getContext returns null until init has run.
 */
package com.brarovia.newyunketang.utils;

import android.app.Application;
import android.content.Context;

/**
 * 保存Application，供不带Context参数的工具类使用
 */
public class Utils {

    private static Application application;

    /**
     * Called first in YKTApplication.onCreate, before any helper that reads the context.
     */
    public static void init(Context context) {
        // Whatever context is passed, its application context is kept, cast to Application.
        application = (Application) context.getApplicationContext();
    }

    public static Application getContext() {
        return application;
    }
}
