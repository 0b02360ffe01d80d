/*
 * Each message redraws the view and schedules the next one after the theme's frame delay; this
 * forms the refresh loop that setLiveTheme starts and stops.
 */
package com.peltatec.appuilib.view;

import android.os.Handler;
import android.os.Message;

class WallpaperRefreshHandler extends Handler
{
	final WallpaperImageView view;

	WallpaperRefreshHandler(WallpaperImageView view) {
		super();
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg)
	{
		view.invalidate();
		view.refreshHandler.sendEmptyMessageDelayed(0, view.liveTheme.getFrameDelay());
	}

}
