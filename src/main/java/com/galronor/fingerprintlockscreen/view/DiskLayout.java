/*
 * Layout that grows its height by one step per draw until it has grown by the space below its
 * parent, firing a callback once at the halfway point. startExpanding performs one step and posts
 * an invalidate. onDraw calls it again while expanding is set, so the growth advances frame by
 * frame.
 */
package com.galronor.fingerprintlockscreen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.peltatec.appuilib.util.Callback;

public class DiskLayout extends RelativeLayout {
	RelativeLayout.LayoutParams layoutParams;
	Callback callback;
	int step = 10;
	int unusedOffset = 0;
	int maxHeight = 0;
	int accumulatedHeight = 0;
	boolean expanding;

	public DiskLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		expanding = false;
		// Step scales with screen height: 15 px at 1400 or more, 10 at 720 or more, otherwise 5.
		int heightPixels = getResources().getDisplayMetrics().heightPixels;
		if (heightPixels >= 1400)
			step = 15;
		else if (heightPixels >= 720)
			step = 10;
		else
			step = 5;
	}

	public void startExpanding(Callback newCallback) {
		callback = newCallback;
		if (layoutParams == null)
			layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
		expanding = true;
		// maxHeight is fixed on first use as screen height minus the parent's bottom edge.
		if (maxHeight == 0)
			maxHeight = getResources().getDisplayMetrics().heightPixels
					- ((RelativeLayout) getParent()).getBottom();
		int newHeight = step + getMeasuredHeight();
		accumulatedHeight = accumulatedHeight + step;
		// Growth is counted in accumulatedHeight, not taken from the measured height. With
		// maxHeight 600 and step 10 there are 59 growth steps, and the callback fires on the 30th
		// call, when the count reaches 300.
		if (accumulatedHeight >= maxHeight) {
			expanding = false;
		} else {
			if (accumulatedHeight >= maxHeight / 2) {
				if (callback != null)
					callback.call();
				// Clearing callback makes it fire only once; later onDraw calls pass null back in.
				callback = null;
			}
			layoutParams.height = newHeight;
			setLayoutParams(layoutParams);
			postInvalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (expanding)
			startExpanding(callback);
	}
}
