/*
 * Tests a promotion view that contains a live wallpaper. A fake LiveTheme fixes the frame delay
 * and counts draw and touch calls. redrawnWithin checks whether the wallpaper asked to redraw
 * while the paused main looper clock moves forward. The last test checks that the download button
 * hands the bound AppInfo to the listener.
 */
package com.peltatec.appuilib.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;

import com.galronor.fingerprintlockscreen.AppStatics;
import com.peltatec.appuilib.R;
import com.peltatec.appuilib.bean.AppInfo;
import com.peltatec.appuilib.theme.LiveTheme;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LiveAppPromotionViewTest {
    LiveAppPromotionView view;
    WallpaperImageView wallpaper;

    /**
     * Counts calls so tests can tell that the wallpaper forwards draw and touch to the current
     * theme. The delay is the frame period in milliseconds.
     */
    static class Theme implements LiveTheme {
        final int delay;
        int draws, touches;

        Theme(int delay) { this.delay = delay; }
        public void draw(Canvas canvas) { draws++; }
        public boolean onTouch(MotionEvent event) { touches++; return true; }
        public int getFrameDelay() { return delay; }
    }

    @Before
    public void setUp() {
        AppStatics.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new LiveAppPromotionView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(view);
        wallpaper = (WallpaperImageView) view.findViewById(R.id.live_wallpaper_view);
        assertNotNull(view.findViewById(R.id.btn_download));
    }

    /**
     * Clears the invalidated flag, advances looper time by ms and reports whether the wallpaper
     * was invalidated in that span. With 0 it only runs what is already due.
     */
    boolean redrawnWithin(int ms) {
        shadowOf(wallpaper).clearWasInvalidated();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return shadowOf(wallpaper).wasInvalidated();
    }

    boolean touched() {
        // Sends a down event at (5, 5) and returns whether the wallpaper consumed it.
        return wallpaper.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
    }

    @Test
    public void themeIsDrawnAtItsFrameDelayAndTouched() {
        Theme theme = new Theme(30);
        wallpaper.setLiveTheme(theme);
        // Runs the frame that setLiveTheme scheduled, so the next one is due 30 ms later: no
        // redraw after 29 ms, then one at the 30th.
        redrawnWithin(0);
        assertFalse(redrawnWithin(29));
        assertTrue(redrawnWithin(1));
        wallpaper.draw(new Canvas());
        assertEquals(1, theme.draws);
        assertTrue(touched());
        assertEquals(1, theme.touches);
    }

    @Test
    public void newThemeKeepsOneLoopAndNullStopsIt() {
        wallpaper.setLiveTheme(new Theme(30));
        redrawnWithin(0);
        // Replacing the theme must leave only the 100 ms loop; had the 30 ms loop survived, a
        // redraw would come within 99 ms.
        wallpaper.setLiveTheme(new Theme(100));
        redrawnWithin(0);
        assertFalse(redrawnWithin(99));
        assertTrue(redrawnWithin(1));
        // Null stops the loop, and touches are no longer consumed.
        wallpaper.setLiveTheme(null);
        assertFalse(redrawnWithin(200));
        assertFalse(touched());
    }

    @Test
    public void downloadTellsTheListenerTheApp() {
        AppInfo app = new AppInfo();
        Object[] told = new Object[1];
        view.setApp(app, obj -> told[0] = obj);
        view.findViewById(R.id.btn_download).performClick();
        assertSame(app, told[0]);
    }
}
