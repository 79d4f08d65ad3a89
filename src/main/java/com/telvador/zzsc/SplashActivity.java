/*
 * A splash screen built on QuickSdk. When the splash ends it opens MainActivity and finishes
 * itself, so Back cannot return to it.
 */
package com.telvador.zzsc;

import android.content.Intent;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity  {

	@Override
	public void onSplashStop() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public int getBackgroundColor() {
		// A background color of 0 is the int for fully transparent black.
		return 0;   //闪屏的背景颜色
	}


}
