/*
 * Performs one tick of the scan sweep on a worker thread. It moves scrollPos by tickInterval and
 * turns at either end of the range 0 to -ringOffset. It counts a sweep when a downward pass
 * crosses halfway, posts the actual scroll to the main thread and queues the next tick message.
 */
package com.galronor.fingerprintlockscreen.view;

import com.galronor.fingerprintlockscreen.KeyguardApplication;

class ScanScrollRunnable implements Runnable
{
	final ScanTickHandler handler;

	ScanScrollRunnable(ScanTickHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void run()
	{
		int dy;
		if (handler.lockView.scrollingDown)
		{
			handler.lockView.scrollPos -= handler.tickInterval;
			dy = -handler.tickInterval;
		}
		else
		{
			handler.lockView.scrollPos += handler.tickInterval;
			dy = handler.tickInterval;
		}
		// The turn is tested after the step, so the position overshoots by one tick: with
		// ringOffset 268 and steps of 30, the ray turns at -270 and again at 30.
		if (handler.lockView.scrollPos <= 0 && handler.lockView.scrollPos >= -handler.lockView.ringOffset); // middle
		else
		{ // at either end
			handler.lockView.scrollingDown = !handler.lockView.scrollingDown;
			if (handler.lockView.scrollingDown)
			{
				handler.lockView.scrollTriggered = false;
			}
		}
		// Halfway for ringOffset 268 is -134, so the count rises when a downward pass reaches
		// -150.
		if (handler.lockView.scrollingDown && !handler.lockView.scrollTriggered && handler.lockView.scrollPos < -handler.lockView.ringOffset / 2)
		{
			handler.lockView.unlockCount++;
			handler.lockView.scrollTriggered = true;

			// Sound and vibration run on their own thread, so this step schedules the next tick
			// without waiting for them.
			new Thread(new ScanSoundRunnable(this)).start();
		}
		// The view must be scrolled on the main thread, so the step hands dy to it there.
		KeyguardApplication.getMainHandler().post(new ScrollByRunnable(this, dy));
		handler.lockView.tickHandler.sendEmptyMessageDelayed(0, handler.tickInterval);
	}
}
