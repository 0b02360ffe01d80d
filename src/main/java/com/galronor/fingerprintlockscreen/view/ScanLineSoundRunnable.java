/*
 * Gives the feedback for one scan pass of ScanLineView: a short vibration followed by the scanning
 * sound, using the view's context.
 */
package com.galronor.fingerprintlockscreen.view;

import com.galronor.fingerprintlockscreen.LockUtil;
import com.galronor.fingerprintlockscreen.R;

class ScanLineSoundRunnable implements Runnable {
	final ScanLineView scanLineView;
	ScanLineSoundRunnable(ScanLineView scanLineView) {
		this.scanLineView = scanLineView;
	}
	
	@Override
	public void run() {
		LockUtil.vibrate(scanLineView.getContext(), 30);
		LockUtil.playSound(scanLineView.getContext(), R.raw.scanning);
	}
}
