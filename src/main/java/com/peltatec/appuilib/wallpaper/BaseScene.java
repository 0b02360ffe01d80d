/*
 * Draws an optional bitmap over a fixed rectangle at the origin and never consumes touches;
 * subclasses may override both methods.
 */
package com.peltatec.appuilib.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * A width x height picture: its bitmap, when set, is drawn scaled to fill it.
 */
public class BaseScene
{
    final Rect bounds;

    /**
     * Filtering smooths the bitmap when it is scaled.
     */
    final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    Bitmap bitmap;

    public BaseScene(int width, int height)
    {
        bounds = new Rect(0, 0, width, height);
    }

    public void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    public void draw(Canvas canvas)
    {
        if (bitmap != null)
        {
            // A null source rectangle takes the whole bitmap and stretches it to bounds without
            // keeping its proportions: a 100 x 50 bitmap on a 400 x 400 scene is scaled 4 times
            // across and 8 times down.
            canvas.drawBitmap(bitmap, null, bounds, paint);
        }
    }

    /**
     * Touches are not consumed here.
     */
    public boolean onTouch(MotionEvent event)
    {
        return false;
    }
}
