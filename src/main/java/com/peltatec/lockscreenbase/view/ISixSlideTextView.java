/*
 * A text view that, when constructed, picks a slider width from the screen width and starts a
 * background thread running SlideAnimationTask. setTextAlpha stores an alpha value in a field. The
 * fields are package-private, so other classes in this package can reach the animation state.
 */
package com.peltatec.lockscreenbase.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

public class ISixSlideTextView extends TextView {

	Handler handler = null;
	String text = "Slide to unlock";
	int textLength = 0;
	int textAlpha = 0xff;
	int unusedCounter = 0;

	boolean animating = false;
	Runnable animationRunnable;
	final int sliderWidth;

	public ISixSlideTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		animationRunnable = new SlideRunnable(this);
		textLength = text.length();
		handler = new SlideHandler(this);
		// Width tiers by screen pixels: above 480 gives 5/8 (720 gives 450), 321 to 480 gives 9/16
		// (480 gives 270), and 320 or less gives a third with integer division (320 gives 106).
		if (getResources().getDisplayMetrics().widthPixels > 480)
			sliderWidth = getResources().getDisplayMetrics().widthPixels * 5 / 8;
		else if (getResources().getDisplayMetrics().widthPixels > 320)
			sliderWidth = getResources().getDisplayMetrics().widthPixels * 9 / 16;
		else
			sliderWidth = getResources().getDisplayMetrics().widthPixels / 3;
		// Runs from the constructor, so each instance with non-empty text starts its own thread.
		startAnimation();
	}

	private void startAnimation() {
		if (textLength > 0) {
			new Thread(new SlideAnimationTask(this)).start();
		}
	}

	public void setTextAlpha(int alpha) {
		textAlpha = alpha;
	}
}
