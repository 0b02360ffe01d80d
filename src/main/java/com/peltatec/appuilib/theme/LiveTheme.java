/*
 * draw receives only a canvas, so an implementation keeps its own animation state, the way Bubbles
 * advances a frame count on each call.
 */
package com.peltatec.appuilib.theme;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * A live picture that a WallpaperImageView draws every getFrameDelay() ms and hands its touches.
 */
public interface LiveTheme
{
    public void draw(Canvas canvas);

    public boolean onTouch(MotionEvent event);

    public int getFrameDelay();
}
