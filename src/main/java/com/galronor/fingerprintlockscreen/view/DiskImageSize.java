/*
 * Holds the pixel width and height that LockScreenClockView.loadImageSize reads from a drawable's
 * bounds.
 */
package com.galronor.fingerprintlockscreen.view;

class DiskImageSize
{
	final LockScreenClockView lockView;
	int width;
	int height;

	DiskImageSize(LockScreenClockView lockView)
	{
		this.lockView = lockView;
	}
}
