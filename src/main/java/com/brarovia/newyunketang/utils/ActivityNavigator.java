/*
 * Starts activities by building an explicit Intent from the caller activity and a target class.
 * The three named helpers all delegate to launch: one opens BindPhoneActivity, and the register
 * and reset-password helpers both open LaunchMainActivity.
 */
package com.brarovia.newyunketang.utils;

import android.app.Activity;
import android.content.Intent;

import com.brarovia.newyunketang.view.manage.activity.BindPhoneActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;

@Deprecated
public class ActivityNavigator {
    public static void startBindPhoneActivity(Activity context) {
        launch(context, BindPhoneActivity.class);
    }

    /**
     * Starts clazz with no extras or flags, so the caller activity stays on the back stack beneath
     * it.
     */
    public static void launch(Activity context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    public static void startRegisterActivity(Activity context) {
        launch(context, LaunchMainActivity.class);
    }

    public static void startResetPwdActivity(Activity activity) {
        launch(activity, LaunchMainActivity.class);
    }
}
