/*
 * Wallpaper service whose engine draws a scene over a background bitmap. Each engine receives this
 * service so it can decode that bitmap and read display metrics.
 */
package com.galronor.fingerprintlockscreen.lwp;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;

import com.peltatec.appuilib.util.BitmapUtil;
import com.peltatec.appuilib.wallpaper.BaseWallpaperService;
import com.galronor.fingerprintlockscreen.R;

public class LiveWallpaper extends BaseWallpaperService{
	
	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new WallpaperEngine(this);
	}

	
	/**
	 * Decodes a new bitmap on each call; WallpaperEngine calls it once per engine, in onCreate.
	 */
	public Bitmap getBackgroundBitmap() {
		return BitmapUtil.decodeResource(getApplication(), R.drawable.background2);
	}
	
}
