/*
 * Robolectric tests of what Unity calls on MainActivity (LoginU8, Pay, EnterGame, logOut, exit,
 * lifecycle and input). They check the resulting toasts, alerts and log lines under the U8SDK and
 * Unity tags, which U8Platform, U8SDK and UnityPlayer write.
 */
package com.telvador.zzsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.gson.JsonSyntaxException;
import com.u8.sdk.platform.U8Platform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What Unity calls on MainActivity, and what reaches U8SDK and Unity in return. */
@RunWith(RobolectricTestRunner.class)
public class UnityJobsTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * EnterGame's error surfaces only here, so work is posted to the main looper and tests idle
	 * before checking.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns matching messages of one tag in log order; an empty list means nothing matched.
	 */
	private static List<String> logs(String tag, String containing) {
		List<String> found = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(containing)) {
				found.add(item.msg);
			}
		}
		return found;
	}

	@Test
	public void initShowsItsResult() {
		// Init runs during setup in @Before, so its toast is already the latest.
		assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loginSendsTokenToUnityAndSecondLoginSwitchesAccount() {
		activity.LoginU8();
		idle();
		activity.LoginU8();
		idle();
		// The first login reports success and the second a switch of account; guest1 and guest2
		// plus a random token make the two messages differ.
		List<String> sent = logs("Unity", "U8SDKhelper OnLoginSuccessCallback {\"userID\":\"guest");
		assertEquals(2, sent.size());
		assertNotEquals(sent.get(0), sent.get(1));
	}

	@Test
	public void failedLoginShowsToastAndSendsNothing() {
		// U8Platform is one shared instance, so the flag is reset in finally to keep it out of
		// other tests.
		U8Platform.getInstance().setLoginFails(true);
		try {
			activity.LoginU8();
			idle();
		} finally {
			U8Platform.getInstance().setLoginFails(false);
		}
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertTrue(logs("Unity", "OnLoginSuccessCallback").isEmpty());
	}

	@Test
	public void payShowsUnpaidUnlessTheChannelPays() {
		activity.Pay("{\"productId\":\"gold60\",\"price\":600}");
		idle();
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals(1, logs("U8SDK", "pay productId=gold60 productName=null price=600").size());
		U8Platform.getInstance().setPaid(true);
		try {
			// JSON without a price still goes through; with setPaid the channel answers 10 and the
			// success toast shows.
			activity.Pay("{\"productId\":\"gold60\"}");
			idle();
		} finally {
			U8Platform.getInstance().setPaid(false);
		}
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payWithBadJsonThrowsBeforeAnythingIsSent() {
		// Gson throws straight to the caller before any pay call, so no pay line is logged.
		assertThrows(JsonSyntaxException.class, () -> activity.Pay("not json"));
		idle();
		assertTrue(logs("U8SDK", "pay ").isEmpty());
	}

	@Test
	public void enterGameSubmitsRoleDataWithIntegers() {
		activity.EnterGame("{\"dataType\":\"03\",\"serverID\":\"012\",\"serverName\":\"S12\",\"gameRoleID\":\"r9\","
				+ "\"gameRoleName\":\"Lin\",\"gameRoleLevel\":\"30\"}");
		idle();
		// "03" becomes 3 and "012" becomes 12, while roleLevel stays the string "30".
		assertEquals(1, logs("U8SDK",
				"submitExtraData dataType=3 serverID=12 serverName=S12 roleID=r9 roleName=Lin roleLevel=30").size());
	}

	@Test
	public void enterGameWithNonNumericDataTypeFailsInEnterGameSDK() {
		activity.EnterGame("{\"dataType\":\"enter\",\"serverID\":\"12\"}");
		// The parse runs in posted work, so the NumberFormatException comes from idling, not from
		// EnterGame.
		assertThrows(NumberFormatException.class, UnityJobsTest::idle);
		assertTrue(logs("U8SDK", "submitExtraData").isEmpty());
	}

	@Test
	public void logOutTellsUnity() {
		activity.logOut();
		idle();
		assertEquals(1, logs("Unity", "U8SDKhelper OnLogOutCallback 退出").size());
	}

	@Test
	public void exitAsksAndStayKeepsTheGame() {
		activity.exit();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出确认", shadowOf(dialog).getTitle());
		// The positive button closes the alert and leaves the activity running.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void lifecycleAndInputReachU8AndUnity() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// Each hook need appear only once, in any order.
		controller.configurationChange(landscape).windowFocusChanged(true).newIntent(new Intent("again"))
				.pause().stop().restart().start().resume().pause().stop().destroy();
		for (String call : new String[] {"onNewIntent", "onPause", "onStop", "onRestart", "onStart", "onResume",
				"onDestroy"}) {
			assertFalse(call, logs("U8SDK", call).isEmpty());
		}
		for (String call : new String[] {"injectEvent KeyEvent", "injectEvent MotionEvent", "configurationChanged",
				"windowFocusChanged true", "pause", "resume", "quit"}) {
			assertFalse(call, logs("Unity", call).isEmpty());
		}
	}
}
