package com.sy.sdk.ui.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Stand-in for the pay server's query service (a billing service, not rebuilt): takes the order from
 * its intent, answers unpaid and stops itself.
 */
public class PayQueryServer extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i("PayQueryServer", "order " + intent.getStringExtra("orderId") + " amount "
				+ intent.getFloatExtra("amount", 0) + " payStyle " + intent.getIntExtra("payStyle", 0) + ": unpaid");
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
