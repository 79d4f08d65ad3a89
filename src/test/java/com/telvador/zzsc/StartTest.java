/*
 * Follows the launch path: the package's launch intent must name SplashActivity and the app must
 * be a GameApplication. Waiting out the splash must start MainActivity and finish the splash.
 * MainActivity's content must then hold a UnityPlayer, and a QuickSDK log line must carry the
 * product code and key.
 */
package com.telvador.zzsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.quicksdk.QuickSdkSplashActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The start: the manifest's launcher, the splash, then MainActivity hosting Unity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherGoesThroughSplashToMainActivity() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.telvador.zzsc");
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);

		// Advancing by exactly SPLASH_MILLIS runs the delayed splash callback; a shorter wait
		// leaves no started activity and next is null.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ViewGroup content = main.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		boolean handedOn = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QuickSDK")) {
			// One matching message anywhere in the log suffices, but both strings must be in the
			// same message.
			handedOn |= item.msg.contains("YOUR_PRODUCT_CODE") && item.msg.contains("YOUR_PRODUCT_KEY");
		}
		assertTrue(handedOn);
	}
}
