/*
 * Scene that draws whatever BaseScene draws and ignores touches, returning false to report them as
 * unhandled.
 */
package com.galronor.fingerprintlockscreen.lwp;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.peltatec.appuilib.wallpaper.BaseScene;

public class WallpaperScene extends BaseScene {

	public WallpaperScene(int width, int height) {
		super(width, height);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}
	
	
	@Override
	public boolean onTouch(MotionEvent event) {
		return false;
	}
}
