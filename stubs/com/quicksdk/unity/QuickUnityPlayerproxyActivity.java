package com.quicksdk.unity;

import android.os.Bundle;
import android.util.Log;

import com.telvador.zzsc.UnityPlayerActivity;

/**
 * Stand-in for QuickSDK's Unity player activity (a sign-in and billing channel, not rebuilt). That
 * activity is the project's UnityPlayerActivity under another name, so this extends it and adds only
 * the product code and key, which it reads and logs when created, as the channel's init would.
 */
public abstract class QuickUnityPlayerproxyActivity extends UnityPlayerActivity {

	public abstract String getProductCode();

	public abstract String getProductKey();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("QuickSDK", "init productCode=" + getProductCode() + " productKey=" + getProductKey());
	}
}
