/*
 * The game's main activity, built on the QuickSdk Unity proxy activity. It only supplies the
 * product code and key that the base class asks for.
 */
package com.telvador.zzsc;

import android.os.Bundle;

import com.quicksdk.unity.QuickUnityPlayerproxyActivity;

public class MainActivity extends QuickUnityPlayerproxyActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	@Override
	public String getProductCode() {
		return "YOUR_PRODUCT_CODE";
	}

	@Override
	public String getProductKey() {
		return "YOUR_PRODUCT_KEY";
	}

}
