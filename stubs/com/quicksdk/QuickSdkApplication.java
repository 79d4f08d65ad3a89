package com.quicksdk;

import android.app.Application;

/**
 * Stand-in for QuickSDK's application class (a sign-in and billing channel, not rebuilt): a plain
 * Application.
 */
public class QuickSdkApplication extends Application {
}
