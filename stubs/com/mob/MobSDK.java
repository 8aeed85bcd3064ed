/*
 * init here sets up nothing.
 */
package com.mob;

import android.content.Context;

/**
 * Stand-in for MobSDK (not served; its maker ships it from its own repository): the start-up
 * call of the sign-in and share services. Nothing needs setting up for the stand-in ShareSDK.
 */
public class MobSDK {

    public static void init(Context context) {
    }
}
