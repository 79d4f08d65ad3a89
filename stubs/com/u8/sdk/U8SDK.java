package com.u8.sdk;

import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for U8SDK's core (a sign-in and billing channel, not rebuilt): each lifecycle call the
 * activity hands on is logged under the tag "U8SDK".
 */
public class U8SDK {
	private static final U8SDK instance = new U8SDK();

	public static U8SDK getInstance() {
		return instance;
	}

	private void called(String what) {
		Log.i("U8SDK", what);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		called("onActivityResult " + requestCode + " " + resultCode);
	}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		called("onRequestPermissionResult " + requestCode);
	}

	public void onNewIntent(Intent intent) {
		called("onNewIntent " + intent);
	}

	public void onStart() {
		called("onStart");
	}

	public void onRestart() {
		called("onRestart");
	}

	public void onResume() {
		called("onResume");
	}

	public void onPause() {
		called("onPause");
	}

	public void onStop() {
		called("onStop");
	}

	public void onDestroy() {
		called("onDestroy");
	}
}
