/*
 * Plays the feedback for a counted sweep, a short vibration and then the scanning sound, on a
 * thread that ScanScrollRunnable starts.
 */
package com.galronor.fingerprintlockscreen.view;

import com.galronor.fingerprintlockscreen.LockUtil;
import com.galronor.fingerprintlockscreen.R;

class ScanSoundRunnable implements Runnable
{
	final ScanScrollRunnable scanScrollTask;

	ScanSoundRunnable(ScanScrollRunnable scanScrollTask)
	{
		this.scanScrollTask = scanScrollTask;
	}

	@Override
	public void run()
	{
		LockUtil.vibrate(scanScrollTask.handler.lockView.getContext(), 30);
		LockUtil.playSound(scanScrollTask.handler.lockView.getContext(), R.raw.scanning);
	}
}
