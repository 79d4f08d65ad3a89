package com.u8.sdk.platform;

import android.app.Activity;
import android.util.Log;

import com.u8.sdk.PayParams;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.verify.UToken;

import java.util.UUID;

/**
 * Stand-in for U8SDK's platform (a sign-in and billing channel, not rebuilt). Init succeeds; sign-in
 * makes a guest, and a sign-in while one is signed in switches account; pay answers unpaid (11).
 * Only a test's own call to setLoginFails or setPaid changes those answers.
 */
public class U8Platform {
	private static final String TAG = "U8SDK";
	private static final U8Platform instance = new U8Platform();
	private U8InitListener listener;
	private UToken user;
	private int guests;
	private boolean loginFails;
	private boolean paid;

	public static U8Platform getInstance() {
		return instance;
	}

	public void setLoginFails(boolean loginFails) {
		this.loginFails = loginFails;
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void init(Activity activity, U8InitListener listener) {
		this.listener = listener;
		user = null;
		listener.onInitResult(1, "init success");
	}

	public void login(Activity activity) {
		if (loginFails) {
			listener.onLoginResult(5, null);
			return;
		}
		UToken previous = user;
		user = new UToken("guest" + (++guests), UUID.randomUUID().toString());
		if (previous == null) {
			listener.onLoginResult(4, user);
		} else {
			listener.onSwitchAccount(user);
		}
	}

	public void pay(Activity activity, PayParams params) {
		Log.i(TAG, "pay " + params);
		listener.onPayResult(paid ? 10 : 11, paid ? "paid" : "unpaid");
	}

	public void submitExtraData(UserExtraData data) {
		Log.i(TAG, "submitExtraData " + data);
	}

	public void logout() {
		user = null;
		listener.onLogout();
	}

	public void exitSDK(U8ExitListener exitListener) {
		exitListener.onGameExit();
	}
}
