/*
 * Called once per step by SlideHandler; it keeps the band's position between calls and clears the
 * view's animating flag so SlideAnimationTask can ask for the next step.
 */
package com.peltatec.lockscreenbase.view;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

/**
 * One highlight step: a white band 10 px further along the slider, wrapping at its width, over
 * gray text, both at the view's textAlpha.
 */
class SlideRunnable implements Runnable {
	final ISixSlideTextView view;
	int position = 0;

	SlideRunnable(ISixSlideTextView view) {
		this.view = view;
	}

	@Override
	public void run() {
		// With sliderWidth 300 the band centre goes 10, 20, ..., 290, then 0; a width of 0 makes
		// the remainder throw ArithmeticException.
		position = (position + 10) % view.sliderWidth;
		int gray = Color.argb(view.textAlpha, 0x99, 0x99, 0x99);
		int white = Color.argb(view.textAlpha, 0xff, 0xff, 0xff);
		// Colours run gray, white, gray over the 120 px around the centre, and CLAMP keeps gray
		// beyond them.
		view.getPaint().setShader(new LinearGradient(position - 60, 0, position + 60, 0,
				new int[] { gray, white, gray }, null, Shader.TileMode.CLAMP));
		view.invalidate();
		view.animating = false;
	}
}
