/*
 * Waits for the inner disk animation to end and then triggers the unlock on the owning clock view;
 * start and repeat are ignored.
 */
package com.galronor.fingerprintlockscreen.view;

import android.view.animation.Animation;

class InsideDiskAnimListener implements Animation.AnimationListener
{
	final InsideDiskAnimRunnable insideAnim;

	InsideDiskAnimListener(InsideDiskAnimRunnable insideAnim)
	{
		this.insideAnim = insideAnim;
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		insideAnim.lockView.onUnlock();
	}
}
