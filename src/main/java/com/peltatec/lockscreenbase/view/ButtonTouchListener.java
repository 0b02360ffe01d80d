/*
 * Opens the camera through the slider layout's lockView when a touch ends on the view.
 */
package com.peltatec.lockscreenbase.view;

import android.view.MotionEvent;
import android.view.View;

class ButtonTouchListener implements View.OnTouchListener {
	final ISixSliderLayout layout;

	ButtonTouchListener(ISixSliderLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && layout.lockView != null)
			layout.lockView.openCamera();
		// Consuming the down event as well is what brings the later up event to this listener.
		return true;
	}
}
