/*
 * Drives the fingerprint gesture on the outer disk: pressing starts the scan tick loop from a zero
 * count, and releasing stops it. The unlock runs only when the counted sweeps exactly equal the
 * target.
 */
package com.galronor.fingerprintlockscreen.view;

import android.view.MotionEvent;
import android.view.View;

import com.galronor.fingerprintlockscreen.LockUtil;
import com.galronor.fingerprintlockscreen.R;

class DiskTouchListener implements View.OnTouchListener
{
	final LockScreenClockView lockView;

	DiskTouchListener(LockScreenClockView lockView)
	{
		this.lockView = lockView;
	}

	/**
	 * Returning true for every action keeps this view receiving the rest of the gesture after
	 * ACTION_DOWN.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_DOWN:
			// A press starts a fresh count, and removing pending tick messages first means only
			// one loop runs.
			lockView.unlockCount = 0;
			lockView.tickHandler.removeMessages(0);
			lockView.tickHandler.sendEmptyMessage(0);
			break;
		case MotionEvent.ACTION_UP:
			lockView.resetScroll();
			// Equality is exact: with a target of 3, releasing after 4 counted sweeps plays the
			// denied sound.
			if (lockView.unlockCount == lockView.unlockTarget)
			{
				lockView.startDiskAnimation();
				lockView.scanRayLayout.setVisibility(View.GONE);
			}
			else
			{
				LockUtil.playSound(lockView.getContext(), R.raw.denied);
			}
			break;
		default:
			lockView.resetScroll();
			break;
		}
		return true;
	}
}
