/*
 * Robolectric tests of PayDialog shown over MainActivity with a fixed URL, order, amount and pay
 * style. They check that it loads the page and starts PayQueryServer with those values, that the
 * close view dismisses it, and how its WebViewClient routes http, weixin and Alipay links. They
 * also check its landscape size and that isValid reports whether an app resolves a link. The
 * @Before method builds a fresh activity and dialog for each test.
 */
package com.sy.sdk.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.view.WindowManager;
import android.webkit.WebViewClient;

import com.sy.sdk.ui.server.PayQueryServer;
import com.telvador.zzsc.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

/** PayDialog shown from the app's MainActivity, as a game would show it. */
@RunWith(RobolectricTestRunner.class)
public class PayDialogTest {
	private static final String URL = "https://pay.test/order/7";
	private static final String ALIPAY = "alipays://platformapi/startapp?order=7";
	private MainActivity activity;
	private PayDialog dialog;

	@Before
	public void show() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		dialog = new PayDialog();
		dialog.setUrl(URL);
		dialog.setOrderId("order-7");
		dialog.setAmount(6.5f);
		dialog.setPayStyle(2);
		// show only queues a fragment transaction; executing it and idling the main looper make
		// the view, WebView and service start exist before a test reads them.
		dialog.show(activity.getFragmentManager(), "pay");
		activity.getFragmentManager().executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Makes the shadow package manager resolve ACTION_VIEW of exactly the ALIPAY Uri; before this
	 * call no app resolves that link.
	 */
	private void registerAlipayApp() {
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "com.alipay.test";
		app.activityInfo.name = "PayActivity";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(ALIPAY)), app);
	}

	@Test
	public void showsThePageAndStartsTheQueryServer() {
		assertTrue(dialog.getDialog().isShowing());
		assertEquals(URL, shadowOf(dialog.webView).getLastLoadedUrl());
		Intent query = shadowOf(activity.getApplication()).getNextStartedService();
		assertEquals(PayQueryServer.class.getName(), query.getComponent().getClassName());
		assertEquals("order-7", query.getStringExtra("orderId"));
		// A delta of 0 means the float extra must match exactly.
		assertEquals(6.5f, query.getFloatExtra("amount", 0), 0);
		assertEquals(2, query.getIntExtra("payStyle", 0));
	}

	@Test
	public void closeImageDismisses() {
		int close = activity.getResources().getIdentifier("id_pay_close", "id", activity.getPackageName());
		dialog.getView().findViewById(close).performClick();
		activity.getFragmentManager().executePendingTransactions();
		assertNull(dialog.getDialog());
		assertFalse(dialog.isAdded());
	}

	@Test
	public void linksLoadInTheWebViewGoToAlipayOrAreIgnored() {
		WebViewClient client = shadowOf(dialog.webView).getWebViewClient();
		ShadowApplication app = shadowOf(activity.getApplication());
		// With checkActivities(true), starting an activity that nothing resolves throws, so the
		// Alipay start can only pass after registerAlipayApp.
		app.checkActivities(true);

		assertTrue(client.shouldOverrideUrlLoading(dialog.webView, "http://pay.test/next"));
		assertEquals("http://pay.test/next", shadowOf(dialog.webView).getLastLoadedUrl());
		// A weixin link is consumed without loading it or starting anything, so the last loaded
		// URL is still the http page.
		assertTrue(client.shouldOverrideUrlLoading(dialog.webView, "weixin://pay?order=7"));
		assertEquals("http://pay.test/next", shadowOf(dialog.webView).getLastLoadedUrl());
		assertNull(app.getNextStartedActivity());

		assertTrue(client.shouldOverrideUrlLoading(dialog.webView, ALIPAY));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		// With no app for the link, this alert is shown in place of starting an activity.
		assertEquals("未检测到支付宝客户端，请安装后重试。", shadowOf(prompt).getMessage());

		registerAlipayApp();
		assertTrue(client.shouldOverrideUrlLoading(dialog.webView, ALIPAY));
		assertEquals(Uri.parse(ALIPAY), app.getNextStartedActivity().getData());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeSizesTheDialogToTheScreenHeight() {
		Resources res = activity.getResources();
		int statusBar = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
		// Screen height minus status bar minus twice 10 dp rounded: 800 px, a 24 px bar and
		// density 1.5 give 800 - 24 - 30 = 746.
		int height = res.getDisplayMetrics().heightPixels - statusBar - 2 * Math.round(10 * res.getDisplayMetrics().density);
		WindowManager.LayoutParams size = dialog.getDialog().getWindow().getAttributes();
		assertEquals(height, size.height);
		// Integer math truncates before scaling: 746 / 9 = 82, times 10 gives 820.
		assertEquals(height / 9 * 10, size.width);
	}

	@Test
	public void isValidSaysWhetherAnAppHandlesTheLink() {
		assertFalse(dialog.isValid(ALIPAY));
		registerAlipayApp();
		assertTrue(dialog.isValid(ALIPAY));
	}
}
