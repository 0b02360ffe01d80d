/*
 * Runs 100 ms after the outer disk animation starts, then loads and plays the inner disk animation
 * and attaches the listener that unlocks when it ends.
 */
package com.galronor.fingerprintlockscreen.view;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galronor.fingerprintlockscreen.R;

class InsideDiskAnimRunnable implements Runnable
{
	final LockScreenClockView lockView;

	InsideDiskAnimRunnable(LockScreenClockView lockView)
	{
		this.lockView = lockView;
	}

	@Override
	public void run()
	{
		Animation insideAnim = AnimationUtils.loadAnimation(lockView.getContext(), R.anim.disk_inside_anim);
		// Fill-after keeps the inner disk at its last frame once the animation ends.
		insideAnim.setFillAfter(true);
		lockView.diskInsideView.startAnimation(insideAnim);
		insideAnim.setAnimationListener(new InsideDiskAnimListener(this));
	}
}
