/*
 * Applies one tick's vertical scroll to the scan ray layout on the main thread; dy is negative
 * while the ray moves down.
 */
package com.galronor.fingerprintlockscreen.view;

class ScrollByRunnable implements Runnable
{
	final ScanScrollRunnable scrollTask;
	private final int dy;

	ScrollByRunnable(ScanScrollRunnable scrollTask, int dy)
	{
		this.scrollTask = scrollTask;
		this.dy = dy;
	}

	@Override
	public void run()
	{
		scrollTask.handler.lockView.scanRayLayout.scrollBy(0, dy);
	}
}
