/*
 * Keeps the lock view it was built with and calls its updateTime once per delivered broadcast,
 * without reading the intent's action or extras.
 */
package com.galronor.fingerprintlockscreen.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the lock view's clock on every time broadcast it is registered for.
 */
class TimeChangeReceiver extends BroadcastReceiver {
	final FingerprintLockView lockView;

	TimeChangeReceiver(FingerprintLockView lockView) {
		super();
		this.lockView = lockView;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		lockView.updateTime();
	}
}
