/*
 * Image view that grows its width and height together by one step per draw, up to 1.5 times its
 * first measured height, and then calls its callback. As in DiskLayout, startExpanding performs
 * one step and onDraw repeats it while spinning is set.
 */
package com.galronor.fingerprintlockscreen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.peltatec.appuilib.util.Callback;

public class DiskView extends ImageView {
	RelativeLayout.LayoutParams layoutParams;
	Callback callback;
	int step = 10;
	int maxSize = 0;
	boolean spinning;

	public DiskView(Context context, AttributeSet attrs) {
		super(context, attrs);
		spinning = false;
		final int heightPixels = getResources().getDisplayMetrics().heightPixels;
		if (heightPixels >= 1400)
			step = 15;
		else if (heightPixels >= 720)
			step = 10;
		else
			step = 5;
	}

	public void startExpanding(Callback callback) {
		this.callback = callback;
		if (layoutParams == null)
			layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
		spinning = true;
		if (maxSize == 0)
			maxSize = (int) (1.5 * getMeasuredHeight());
		final int newSize = step + getMeasuredHeight();
		// With step 10 starting from 200, sizes 210 to 290 are applied. The step that would reach
		// 300 stops the growth and fires the callback instead.
		if (newSize >= maxSize) {
			spinning = false;
			if (this.callback != null)
				this.callback.call();
		} else {
			layoutParams.height = newSize;
			layoutParams.width = newSize;
			setLayoutParams(layoutParams);
			postInvalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (spinning)
			startExpanding(callback);
	}
}
