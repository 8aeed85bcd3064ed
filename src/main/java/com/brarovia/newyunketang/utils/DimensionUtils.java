/*
 * Converts between pixels and density-independent or scale-independent units using the display
 * metrics of a cached Application. init must run before any conversion, because every method reads
 * the static application field and would throw a NullPointerException while it is null.
 */
package com.brarovia.newyunketang.utils;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;

/**
 *
 * 维度单位工具类（所有维度数值为像素（px））
 */
public class DimensionUtils {
	
	private static Application application;

	public static void init(Context context){
		application = (Application) context.getApplicationContext();
	}

	/**
	 * 像素转dp
	 * @param value
	 * @return
	 */
	public static float px2dp(float value) {
		final float scale = application.getResources().getDisplayMetrics().density;
		return value / scale;
	}
	
	/**
	 * dp转像素
	 * @param dpValue
	 * @return
	 */
	public static int dp2px(float dpValue) {
		// applyDimension multiplies by the screen density, and the int cast truncates the result.
		// For example, at density 2, 1.5 dp gives 3 and 1.7 dp also gives 3, since 3.4 is
		// truncated.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, application.getResources().getDisplayMetrics());
	}
	
	/**
	 * sp转像素
	 * @param spValue
	 * @return
	 */
	public static int sp2px(float spValue) {
		// SP scaling also applies the user's font scale, and the cast drops any fraction.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, application.getResources().getDisplayMetrics());
	}

}
