/*
 * Keeps a pending host and an active host in one private SharedPreferences file. setPendingHost
 * stores a candidate, applyPendingHost copies it into the active slot, and getHost and hasHost
 * read only the active one. init must run first and be given the Application object; otherwise the
 * cast or the later prefs calls fail.
 */
package com.brarovia.newyunketang.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class HostPreferences {
    private static HostPreferences instance;
    private SharedPreferences prefs;

    public static HostPreferences getInstance() {
        if (instance == null) {
            instance = new HostPreferences();
        }
        return instance;
    }

    public void applyPendingHost(){
        String tempHost = prefs.getString("com.brarovia.newyunketang.SP_HOST_PRE","");
        // commit writes synchronously, so the new active host is stored when this returns.
        prefs.edit().putString("com.brarovia.newyunketang.SP_HOST",tempHost).commit();
    }

    public void init(Context context){
        prefs = ((Application)context).getSharedPreferences("com.brarovia.newyunketang.SP_HOST", Context.MODE_PRIVATE);
    }

    public void setPendingHost(String host){
        prefs.edit().putString("com.brarovia.newyunketang.SP_HOST_PRE",host).commit();
    }

    public String getHost(){
        return prefs.getString("com.brarovia.newyunketang.SP_HOST","");
    }

    public boolean hasHost(){
        return !TextUtils.isEmpty(getHost());
    }
}
