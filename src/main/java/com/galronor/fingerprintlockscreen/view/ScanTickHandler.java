package com.galronor.fingerprintlockscreen.view;

import android.os.Handler;
import android.os.Message;

class ScanTickHandler extends Handler
/*
 * Runs one scan step on a worker thread for each message; the step posts the next message.
 */
{
	final LockScreenClockView lockView;
	/**
	 * Used both as milliseconds between ticks and as pixels moved per tick, for example 30 px
	 * every 30 ms.
	 */
	int tickInterval = 30;

	ScanTickHandler(LockScreenClockView lockView)
	{
		this.lockView = lockView;
	}

	/**
	 * The message contents are ignored. Any message starts one scan step.
	 */
	public void handleMessage(Message msg)
	{
		final Runnable scanTask = new ScanScrollRunnable(this);
		final Thread scanThread = new Thread(scanTask);
		scanThread.start();
	}
}
