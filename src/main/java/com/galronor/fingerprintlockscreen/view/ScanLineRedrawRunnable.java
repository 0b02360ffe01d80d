/*
 * Keeps ScanLineView redrawing about every 10 ms from a background thread for as long as its
 * scanning flag stays set.
 */
package com.galronor.fingerprintlockscreen.view;

class ScanLineRedrawRunnable implements Runnable {
	final ScanLineView scanLineView;
	ScanLineRedrawRunnable(ScanLineView scanLineView) {
		this.scanLineView = scanLineView;
	}

	@Override
	public void run() {
		while (scanLineView.scanning) {
            // postInvalidate is the invalidate variant that may be called off the main thread.
            scanLineView.postInvalidate();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt does not end the loop; only clearing the flag does.
                e.printStackTrace();
            }

        }
	}
}
