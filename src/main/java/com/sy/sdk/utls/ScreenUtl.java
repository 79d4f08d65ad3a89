/*
 * Converts dp to pixels and reads status bar and screen heights through one cached Resources,
 * replaced whenever a context with other Resources is passed; orientation is read from the given
 * context itself.
 */
package com.sy.sdk.utls;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Screen sizes for laying out the library's dialogs.
 */
public class ScreenUtl {
	private static ScreenUtl instance;
	private Resources resources;

	private ScreenUtl(Context context) {
		resources = context.getResources();
	}

	public static ScreenUtl getInstance(Context context) {
		if (instance == null || instance.resources != context.getResources()) {
			instance = new ScreenUtl(context);
		}
		return instance;
	}

	public int dip2px(float dp) {
		// Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5 = 28
		// px.
		return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
	}

	public int getStatusBarHeight() {
		return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
	}

	public int getScreenHeight() {
		return resources.getDisplayMetrics().heightPixels;
	}

	public static boolean isScreenOrientationPortrait(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}
}
