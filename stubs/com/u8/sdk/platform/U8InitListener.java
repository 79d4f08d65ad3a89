package com.u8.sdk.platform;

import com.u8.sdk.verify.UToken;

/**
 * Stand-in for U8SDK's init listener (a sign-in and billing channel, not rebuilt); the activity
 * implements it.
 */
public interface U8InitListener {
	void onInitResult(int code, String msg);

	void onLoginResult(int code, UToken token);

	void onSwitchAccount(UToken token);

	void onPayResult(int code, String msg);

	void onLogout();
}
