/*
 * Runs the live wallpaper. onCreate sizes a WallpaperScene to the display and hands it the
 * background bitmap. draw, called by the base engine, locks the surface canvas, lets the scene
 * paint itself and posts the frame. getFrameDelay asks for 2000 ms between frames. Touches reach
 * the scene after the base class handles them, and scroll offsets in pixels are kept in offsetX
 * and offsetY.
 */
package com.galronor.fingerprintlockscreen.lwp;

import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.peltatec.appuilib.wallpaper.BaseScene;
import com.peltatec.appuilib.wallpaper.BaseWallpaperEngine;

class WallpaperEngine extends BaseWallpaperEngine {
	final LiveWallpaper wallpaper;
	int offsetX;
	int offsetY;
	int screenWidth;
	int screenHeight;
	BaseScene scene;

	@Override
	protected void draw() {
		SurfaceHolder holder = getSurfaceHolder();
		Canvas canvas = null;
		try {
			// lockCanvas can return null when the surface is not ready; in that case the frame is
			// skipped.
			canvas = holder.lockCanvas();
			if (canvas != null)
				drawFrame(canvas);
		} finally {
			// Only a canvas that was actually locked is posted. Errors from posting are caught and
			// printed rather than thrown out of draw.
			if (canvas != null)
				try {
					holder.unlockCanvasAndPost(canvas);
				} catch (Throwable e) {
					e.printStackTrace();
				}
		}
	}

	void drawFrame(Canvas canvas) {
		// save and restore keep any transform the scene applies from outlasting this frame's
		// drawing.
		canvas.save();
		scene.draw(canvas);
		canvas.restore();
	}

	@Override
	protected void update() {
		super.update();
	}

	@Override
	protected int getFrameDelay() {
		return 2000;
	}

	WallpaperEngine(LiveWallpaper liveWallpaper) {
		super(liveWallpaper);
		wallpaper = liveWallpaper;
	}

	@Override
	public void onCreate(SurfaceHolder holder) {
		super.onCreate(holder);
		DisplayMetrics displayMetrics = wallpaper.getResources()
				.getDisplayMetrics();
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		// draw and onTouchEvent dereference scene, so they rely on onCreate having run first.
		scene = new WallpaperScene(screenWidth, screenHeight);
		scene.setBitmap(wallpaper.getBackgroundBitmap());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onOffsetsChanged(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset) {
		offsetX = xPixelOffset;
		offsetY = yPixelOffset;
		super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
				xPixelOffset, yPixelOffset);
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		super.onSurfaceChanged(holder, format, width, height);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		scene.onTouch(event);
	}
}
