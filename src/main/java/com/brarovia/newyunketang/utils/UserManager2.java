/*
 * Holds the logged-in user's session in memory, backed by the UserInfoManager store, and handles
 * logout and restarting the app at its launch screen. A user counts as logged in only when both
 * OAuth token fields are non-empty; getUserInfo reloads from the store whenever the cached copy
 * fails that check. Server errors go through handleEntityError, which for session-expired codes
 * blanks the tokens, finishes every tracked activity and opens the launch screen chosen by
 * DeviceUtils.isCustomMade.
 */
package com.brarovia.newyunketang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.dao.AboutSchoolInfoManager;
import com.brarovia.newyunketang.dao.UserInfoManager;
import com.brarovia.newyunketang.dao.VipDetailManager;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.table.VIPDetailInfo;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivity;

import java.util.ArrayList;

public class UserManager2 implements TypedMarker<UserInfo> {
    private static UserManager2 instance;
    /**
     * Cached session. It is null after logout or relaunch and is filled again by getUserInfo or
     * saveUserInfo.
     */
    private UserInfo userInfo;

    public static synchronized UserManager2 getInstance() {
        if (instance == null) {
            instance = new UserManager2();
        }
        return instance;
    }

    private void clearSession() {
		// Falls back to a store lookup so the tokens get blanked even when nothing is cached. If
		// the stored tokens are already empty, getUserInfo returns null and nothing is written.
		if(null == userInfo) {
			userInfo = this.getUserInfo();
		}
        if (userInfo != null) {
            userInfo.setOauth_token_secret("");
            userInfo.setOauth_token("");
            UserInfoManager.getInstance().updateUserInfo(userInfo);
            userInfo = null;
        }
        // Each tracked activity is finished first, then the shared list is emptied.
        for (int i = 0; i < YKTApplication.getActivities().size(); i++) {
            YKTApplication.getActivities().get(i).finish();
        }
        YKTApplication.getActivities().clear();
    }

    /**
     * Returns the cached user when both tokens are present. Otherwise it queries the store and
     * caches whatever it finds, returning null if no record exists or either token is empty; in
     * that case the field still holds the token-less record.
     */
    public UserInfo getUserInfo() {
        if (userInfo != null
                && !TextUtils.isEmpty(userInfo.getOauth_token())
                && !TextUtils.isEmpty(userInfo.getOauth_token_secret()))
            return userInfo;

        userInfo = UserInfoManager.getInstance().queryUserInfo();
        if (userInfo == null) {
            return null;
        } else if (TextUtils.isEmpty(userInfo.getOauth_token())
                || TextUtils.isEmpty(userInfo.getOauth_token_secret())) {
            return null;
        }

        return userInfo;
	}

    /**
     * The session is cleared first so the new task starts with no tracked activities.
     * FLAG_ACTIVITY_NEW_TASK lets this start an activity from a non-activity context.
     */
    public void relaunch(Context context) {
        clearSession();

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (DeviceUtils.isCustomMade()) {
            intent.setClass(context, LaunchMainActivity.class);
        } else {
            intent.setClass(context, LaunchSearchSchoolActivity.class);
        }
        context.startActivity(intent);
    }

    public void handleEntityError(Context context, BaseEntity entity) {
        String msg;
        // Code 1 shows a fixed expired-login message and code 10000 shows the server's message;
        // both go through the relaunch path. Any other code only shows the server message as a
        // short toast.
        switch ((int) entity.getCode()) {
            case 1:
                msg = "登录授权已失效，请重新登录。";
                showToastOffLaunch(context, msg);
                break;
            case 10000:
                msg = entity.getMsg();
                showToastOffLaunch(context, msg);
                break;
            default:
                Toast.makeText(context.getApplicationContext(), entity.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    private void showToastOffLaunch(Context context, String msg) {
        ArrayList<Activity> list = YKTApplication.getActivities();
        // With no tracked activities, nothing happens, not even the toast.
        if (list.size() > 0) {
            // Relaunch is skipped when the top activity is already the matching launch screen, so
            // repeated errors while it is showing do not restart it again.
            boolean showMsg = DeviceUtils.isCustomMade()
                    ? !(list.get(list.size()-1) instanceof LaunchMainActivity)
                    : !(list.get(list.size()-1) instanceof LaunchSearchSchoolActivity);
            if (showMsg && context != null) {
                relaunch(context);
                Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void showToast(Context context, String msg) {
        showToastOffLaunch(context, msg);
    }

	/**
	 * Persists the user, the school info and the VIP details to separate stores, then caches the
	 * user so getUserInfo can return it without a query, provided both tokens are set.
	 */
	public void saveUserInfo(UserInfo userInfo){
        UserInfoManager.getInstance().saveUserInfo(userInfo);
        AboutSchoolInfoManager.getInstance().saveAboutSchoolInfo(userInfo.getAboutSchoolInfo());
        VipDetailManager.getInstance().saveVipDetailInfo(userInfo.getVipDetailInfo());
        this.userInfo = userInfo;
		LogUtils.log("登录成功");
	}

	/**
	 * Reads the store directly, bypassing the cache and the token check, so it can return a record
	 * whose tokens are blank.
	 */
	public UserInfo loadUserInfo() {
		return UserInfoManager.getInstance().queryUserInfo();
	}

	public boolean isLoggedIn() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null;
	}

    /**
     * Reads only the cached field, so it returns false until getUserInfo or saveUserInfo has
     * filled it. VIP requires a positive start time and an end time that is either 0 or in the
     * future. The end time is compared after multiplying by 1000 against milliseconds, so etime
     * 1700000000 is compared as 1700000000000.
     */
    public boolean isVip() {
        if (userInfo == null)
            return false;

        VIPDetailInfo vipDetailInfo = userInfo.getVipDetailInfo();
        return vipDetailInfo != null && vipDetailInfo.getStime() > 0
                && (vipDetailInfo.getEtime() == 0 || vipDetailInfo.getEtime() * 1000 > System.currentTimeMillis());
    }

    /**
     * Unlike clearSession, this blanks the tokens only when a user is cached, and it leaves
     * activities running.
     */
    public void logout() {
        if(null == userInfo) {
            return;
        }
        userInfo.setOauth_token_secret("");
        userInfo.setOauth_token("");
        UserInfoManager.getInstance().updateUserInfo(userInfo);
        userInfo = null;
    }

}
