package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's player view (Unity is not rebuilt). A plain view that logs, under
 * the tag "Unity", what the activity tells it and every UnitySendMessage, so a run can read what
 * reached Unity.
 */
public class UnityPlayer extends FrameLayout {
	private static final String TAG = "Unity";

	public UnityPlayer(Activity activity) {
		super(activity);
	}

	public static void UnitySendMessage(String object, String method, String arg) {
		Log.i(TAG, "UnitySendMessage " + object + " " + method + " " + arg);
	}

	public boolean injectEvent(InputEvent event) {
		Log.i(TAG, "injectEvent " + event);
		return true;
	}

	public void configurationChanged(Configuration config) {
		Log.i(TAG, "configurationChanged " + config);
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.i(TAG, "windowFocusChanged " + hasFocus);
	}

	public void pause() {
		Log.i(TAG, "pause");
	}

	public void resume() {
		Log.i(TAG, "resume");
	}

	public void quit() {
		Log.i(TAG, "quit");
	}
}
