/*
 * Keeps the offline login as one string in private SharedPreferences, reached through a lazily
 * created singleton. prefs is set only by init, so init must run before any other instance method,
 * or those methods throw on the null field. isOfflineMode combines this state with UserManager2's
 * online login.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 离线登录：保存离线密码（授权码）。在线用户由 UserManager2 管理。
 */
public class UserManager {
    private static UserManager instance;
    private SharedPreferences prefs;

    /**
     * synchronized keeps two threads' first calls from creating two instances.
     */
    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("com.brarovia.newyunketang.SP_OFFLINE_LOGIN", Context.MODE_PRIVATE);
    }

    /**
     * The offline login screen and the offline password dialog both store the code they have
     * checked here, under the one key that getAuthCode reads.
     */
    public void saveAuthCode(String authCode) {
        // commit writes to storage before it returns.
        prefs.edit().putString("com.brarovia.newyunketang.SP_AUTH_CODE", authCode).commit();
    }

    public String getAuthCode() {
        // With nothing stored, the default is the empty string, which isLoggedIn treats as logged
        // out.
        return prefs.getString("com.brarovia.newyunketang.SP_AUTH_CODE", "");
    }

    public void clearLocalLogin() {
        // Only the auth code key is removed; afterwards isLoggedIn and isOfflineMode are both
        // false.
        prefs.edit().remove("com.brarovia.newyunketang.SP_AUTH_CODE").commit();
    }

    /**
     * Logged in offline: an offline password is stored. Its lessons' auth codes are then keys
     * already, so they are not decrypted again.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getAuthCode());
    }

    /**
     * Offline mode: only the offline login holds, no online user; the server features are off.
     */
    public boolean isOfflineMode() {
        return isLoggedIn() && !UserManager2.getInstance().isLoggedIn();
    }
}
