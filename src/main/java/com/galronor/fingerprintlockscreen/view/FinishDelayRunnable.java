/*
 * Last step of the unlock chain. It runs 100 ms after the disk animation ends and reaches the lock
 * view through both callback objects to call finishUnlock.
 */
package com.galronor.fingerprintlockscreen.view;

class FinishDelayRunnable implements Runnable {
	final DiskAnimationCallback parent;

	@Override
	public void run() {
		parent.parent.lockView.finishUnlock();
	}

	FinishDelayRunnable(DiskAnimationCallback parent) {
		super();
		this.parent = parent;
	}
}
