/*
 * View that draws a LiveTheme, passes touches to it and redraws in a loop through
 * WallpaperRefreshHandler while a theme is set.
 */
package com.peltatec.appuilib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.peltatec.appuilib.theme.LiveTheme;

public class WallpaperImageView extends View
{

	LiveTheme liveTheme;

	@SuppressLint("HandlerLeak")
	Handler refreshHandler = new WallpaperRefreshHandler(this);

	public WallpaperImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (liveTheme != null)
		{
			// save and restore keep any canvas changes the theme makes from lasting past its draw.
			canvas.save();
			liveTheme.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Without a theme, touches are not consumed.
		return liveTheme != null ? liveTheme.onTouch(event) : false;
	}

	/**
	 * Starts the refresh loop, which redraws at the theme's frame delay; a null theme stops it.
	 */
	public void setLiveTheme(LiveTheme liveTheme)
	{
		this.liveTheme = liveTheme;
		// Removing pending messages first keeps a second call from starting a second loop.
		refreshHandler.removeMessages(0);
		if (liveTheme != null)
			refreshHandler.sendEmptyMessage(0);
	}

}
