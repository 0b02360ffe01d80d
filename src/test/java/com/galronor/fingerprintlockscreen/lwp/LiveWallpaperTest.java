/*
 * Robolectric test for the live wallpaper engine. It first draws one frame onto a display-sized
 * bitmap and checks that the background fills it. It then uses an engine subclass that records
 * each `update` and `draw` call, to show that frames run only while the engine is visible and stop
 * on hide or destroy. Finally it checks that touch events reach the engine's scene.
 */
package com.galronor.fingerprintlockscreen.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.galronor.fingerprintlockscreen.AppStatics;
import com.peltatec.appuilib.wallpaper.BaseScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
    @Test
    public void engineDrawsTheBackgroundOnTheDisplayAndFramesRunOnlyWhileVisible() {
        AppStatics.reset();
        LiveWallpaper wallpaper = Robolectric.buildService(LiveWallpaper.class).create().get();
        WallpaperEngine engine = (WallpaperEngine) wallpaper.onCreateEngine();
        // The engine is given its own surface holder so it can set up as the system would before
        // it draws.
        engine.onCreate(engine.getSurfaceHolder());
        DisplayMetrics display = wallpaper.getResources().getDisplayMetrics();
        Bitmap screen = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        engine.drawFrame(new Canvas(screen));
        // Robolectric's legacy canvas records what is drawn on the bitmap.
        assertTrue(shadowOf(screen).getDescription().contains("drawable/background2 at (0,0) with height="
                + display.heightPixels + " and width=" + display.widthPixels));

        final StringBuilder frames = new StringBuilder();
        // This subclass records 'u' for every update and 'd' for every draw, so the order and
        // count of frames can be compared as a string.
        engine = new WallpaperEngine(wallpaper) {
            @Override
            protected void update() {
                frames.append('u');
                super.update();
            }

            @Override
            protected void draw() {
                frames.append('d');
                super.draw();
            }
        };
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        engine.onVisibilityChanged(true);
        looper.idleFor(Duration.ofMillis(engine.getFrameDelay()));
        // "udud" means one frame runs as soon as the engine becomes visible and one more after a
        // single frame delay.
        assertEquals("udud", frames.toString());
        engine.onVisibilityChanged(false);
        // While hidden, no frames run even after ten seconds.
        looper.idleFor(Duration.ofSeconds(10));
        engine.onVisibilityChanged(true);
        // Becoming visible again draws one frame at once; destroying right after must cancel the
        // frame already scheduled, so the next ten seconds add nothing.
        engine.onDestroy();
        looper.idleFor(Duration.ofSeconds(10));
        engine.scene = new BaseScene(1, 1) {
            @Override
            public boolean onTouch(MotionEvent event) {
                frames.append('t');
                return false;
            }
        };
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The touch reaches the scene's `onTouch` and adds 't'; the one extra "ud" comes from the
        // second show.
        assertEquals("udududt", frames.toString());
    }
}
