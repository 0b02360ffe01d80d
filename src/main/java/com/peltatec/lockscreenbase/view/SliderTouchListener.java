/*
 * Keeps the down position in downX between events and reads the layout's sliderView, tipsView and
 * lockView on each one.
 */
package com.peltatec.lockscreenbase.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the handle along the slider and fades the tips as it goes. Released at the end it unlocks;
 * released short the handle goes back and the tips show again.
 */
class SliderTouchListener implements View.OnTouchListener {
	final ISixSliderLayout layout;
	float downX;

	SliderTouchListener(ISixSliderLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int max = layout.sliderView.getWidth() - v.getWidth();
		// With a 600 px track and a 100 px handle, max is 500: a finger 120 px right of its start
		// gives dx 120, one 700 px right gives 500, and a move left gives 0.
		float dx = Math.max(0, Math.min(max, event.getRawX() - downX));
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			v.setTranslationX(dx);
			// Halfway, at dx 250 of 500, the tips fade to alpha 127.
			layout.tipsView.setTextAlpha(max > 0 ? (int) (0xff * (1 - dx / max)) : 0xff);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Only a release at the very end unlocks; a cancel always resets the handle.
			if (event.getAction() == MotionEvent.ACTION_UP && max > 0 && dx >= max
					&& layout.lockView != null) {
				layout.lockView.unlock();
			} else {
				v.setTranslationX(0);
				layout.tipsView.setTextAlpha(0xff);
			}
			break;
		}
		return true;
	}
}
