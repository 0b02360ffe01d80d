/*
 * Touch-driven scanner. A press starts a ray bitmap bouncing up and down inside a band of the
 * view, and a release reports how many times the ray crossed the band's midpoint going down. The
 * press also starts a thread running ScanLineRedrawRunnable, and each onDraw while scanning moves
 * the ray one step. Each downward crossing starts a thread running ScanLineSoundRunnable. The
 * count is passed to the ArgCallback set through setOnScanedListener.
 */
package com.galronor.fingerprintlockscreen.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.peltatec.appuilib.util.ArgCallback;
import com.galronor.fingerprintlockscreen.R;

public class ScanLineView extends View {
    public ScanLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ray is scaled to 240 dp wide with its aspect ratio kept, so a 600x30 image scaled to
        // 720 px becomes 720x36.
        int rayBitmapWidth =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240,getResources().getDisplayMetrics());
        // rayBitmap and scanRange are field initialisers and have already run when the constructor
        // body starts.
        rayBitmap = Bitmap.createScaledBitmap(rayBitmap, rayBitmapWidth,
                rayBitmap.getHeight() * rayBitmapWidth / rayBitmap.getWidth(), true);
        rayHeight = rayBitmap.getHeight();
        // Band limits in pixels: with scanRange 660 (220 dp at 3x density), minY is 110, maxY 528
        // and threshold 330.
        minY = scanRange / 6;
        maxY = scanRange * 4 / 5;
        threshold = scanRange / 2;
        matrix = new Matrix();
        paint = new Paint();
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        // Step per frame is 15 px on screens at least 1400 tall, 10 at 720 or more, otherwise 3.
        if (heightPixels >= 1400)
            step = 15;
        else if (heightPixels >= 720)
            step = 10;
        else
            step = 3;
    }
    
    
    /**
     * Puts the ray at the top of the band, moving down, with no hits counted; called on each
     * press.
     */
    private void resetScan() {
        rayY = minY;
        hitCount = 0;
        movingDown = true;
        reachedThreshold = false;
    }

    public void stopScan() {
        scanning = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scanning) {
            canvas.drawBitmap(rayBitmap, 0, rayY, paint);
            // Example with step 10, minY 110 and threshold 330: rayY first passes the threshold at
            // 340, on the 23rd frame, which counts the first hit.
            if (movingDown)
                rayY = step + rayY;
            else
                rayY = rayY - step;
            // reachedThreshold allows one hit per sweep; it is cleared only when the ray turns
            // back downward at the top.
            if (movingDown && !reachedThreshold && rayY > threshold) {
                hitCount = hitCount + 1;
                reachedThreshold = true;
                (new Thread(new ScanLineSoundRunnable(this))).start();
            }
            // The ray turns when its bottom edge reaches maxY or its top reaches minY. With
            // rayHeight 36 and maxY 528 it turns once rayY is 492 or more.
            if (rayY + rayHeight >= maxY || rayY <= minY) {
                movingDown = !movingDown;
                if (movingDown)
                    reachedThreshold = false;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            scanning = true;
            // Each press starts from resetScan, so hits never carry over between gestures.
            resetScan();
            (new Thread(new ScanLineRedrawRunnable(this))).start();
            break;
        case MotionEvent.ACTION_UP:
            scanning = false;
            // Only a release reports, and it passes the count of downward midpoint crossings
            // during the gesture.
            if (scanListener != null)
                scanListener.call(hitCount);
            break;
        case MotionEvent.ACTION_CANCEL:
            // A cancelled gesture gets no ACTION_UP; it ends the scan without a result.
            scanning = false;
            break;
        default:
            break;
        }
        // Returning true claims the gesture, so the view goes on to receive ACTION_UP.
        return true;
    }

    public void setOnScanedListener(ArgCallback listener) {
        scanListener = listener;
    }

    int step = 10;
    int rayY = 0;
    int hitCount = 0;
    boolean movingDown = true;
    boolean scanning = false;
    boolean reachedThreshold = false;
    ArgCallback scanListener = null;
    Bitmap rayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scanning_ray);
    final int scanRange =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220,getResources().getDisplayMetrics());
    final int rayHeight;
    final int minY;
    final int maxY;
    final int threshold;
    Matrix matrix;
    Paint paint;
}
