/*
 * Bitmap helpers: one decodes a resource through the context's Resources, and the other cuts the
 * round centre out of any bitmap.
 */
package com.peltatec.appuilib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public class BitmapUtil
{
    public static Bitmap decodeResource(Context context, int resId)
    {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * The largest centred circle of the bitmap, on a transparent square.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap)
    {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader paints each point with the source pixel under it, so the circle comes
        // out filled with the image, while the rest of the new bitmap stays transparent.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // For a 200 x 100 bitmap, size is 100 and the canvas shifts 50 px left, so the circle
        // centred at (100, 50) with radius 50 lands at (50, 50) in the 100 x 100 output.
        canvas.translate(-(bitmap.getWidth() - size) / 2, -(bitmap.getHeight() - size) / 2);
        canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, size / 2f, paint);
        return output;
    }
}
