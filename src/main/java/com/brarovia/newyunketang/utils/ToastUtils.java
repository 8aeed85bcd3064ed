/*
 * Shows a centered long toast built from a layout, through a lazily created singleton that keeps
 * one Toast object across calls.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.brarovia.newyunketang.R;

public class ToastUtils {

    public static ToastUtils instance;
    private Toast toast;

    public static ToastUtils getInstance() {
        if (instance == null)
            instance = new ToastUtils();
        return instance;
    }

    private ToastUtils() {}

    public void showCompleteToast(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_sned_complete, null, false);

		// The Toast is built with the first caller's context and kept afterwards; only its view is
		// replaced on each call.
		if (toast == null)
			toast = new Toast(context);

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

}
