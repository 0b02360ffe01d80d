/*
 * Built with no looper, it runs on the looper of the thread that constructs it, and it runs
 * animationRunnable for any message whatever its what.
 */
package com.peltatec.lockscreenbase.view;

import android.os.Handler;
import android.os.Message;

/**
 * Runs each highlight step on the main thread.
 */
class SlideHandler extends Handler {
	final ISixSlideTextView view;

	SlideHandler(ISixSlideTextView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		view.animationRunnable.run();
	}
}
