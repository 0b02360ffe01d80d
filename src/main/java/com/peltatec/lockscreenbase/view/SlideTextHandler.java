/*
 * One message starts the loop, and each handled message posts the next 50 ms later, so redraws
 * continue until its messages are removed.
 */
package com.peltatec.lockscreenbase.view;

import android.os.Handler;
import android.os.Message;

/**
 * Redraws the view every 50 ms; each draw moves its highlight on.
 */
class SlideTextHandler extends Handler {
	final ISevenSlideTextView view;

	SlideTextHandler(ISevenSlideTextView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		view.invalidate();
		sendEmptyMessageDelayed(0, 50);
	}
}
