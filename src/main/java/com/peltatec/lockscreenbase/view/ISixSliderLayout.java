/*
 * Inflates layout_isix_slider into itself, then finds the camera button, drag handle, slider and
 * tips views by id. A SliderTouchListener goes on the drag handle and a ButtonTouchListener on the
 * camera button. setLockView stores the listener these parts can reach through the package-private
 * lockView field.
 */
package com.peltatec.lockscreenbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.peltatec.lockscreenbase.LayoutRes;
import com.peltatec.lockscreenbase.ResourceIds;

public class ISixSliderLayout extends LinearLayout {

	LockViewListener lockView;
	View dragHandle;
	ISixSlideTextView tipsView;
	View sliderView;
	private View btnCamera;

	public ISixSliderLayout(Context context, AttributeSet attr) {
		super(context, attr);
		LayoutInflater.from(context).inflate(
				LayoutRes.layout_isix_slider, this);
		btnCamera = findViewById(ResourceIds.btn_camera);
		dragHandle = findViewById(ResourceIds.isix_drag_handler);
		sliderView = findViewById(ResourceIds.slider_layout);
		// The layout must declare ISixSlideTextView for this id, or the cast throws
		// ClassCastException.
		tipsView = (ISixSlideTextView) findViewById(ResourceIds.isix_unlock_tips);
		// touchListener is already set here. Java runs field initializers right after super()
		// returns and before the rest of the constructor, whatever their position in the class.
		dragHandle.setOnTouchListener(touchListener);
		findViewById(ResourceIds.btn_camera).setOnTouchListener(
				new ButtonTouchListener(this));
	}

	private OnTouchListener touchListener = new SliderTouchListener(this);

	public void setLockView(LockViewListener lockview) {
		this.lockView = lockview;
	}

}
