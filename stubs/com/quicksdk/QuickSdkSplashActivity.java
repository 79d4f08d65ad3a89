package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for QuickSDK's splash activity (a sign-in and billing channel, not rebuilt): shows a plain
 * view in getBackgroundColor(), then calls onSplashStop() after SPLASH_MILLIS on the main looper.
 */
public abstract class QuickSdkSplashActivity extends Activity {
	public static final long SPLASH_MILLIS = 1500;

	public abstract void onSplashStop();

	public abstract int getBackgroundColor();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = new View(this);
		view.setBackgroundColor(getBackgroundColor());
		setContentView(view);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				onSplashStop();
			}
		}, SPLASH_MILLIS);
	}
}
