/*
 * Tests a slide-to-unlock layout. Touches on the drag handle move it along the track and fade the
 * tips text; releasing at the end reports unlock, while short releases and cancels spring back.
 * The camera button reports only on release. Native graphics mode lets drawStep render real pixels
 * of the tips text, whose highlight moves each time the view's thread asks for a step. The
 * listener appends each callback to told, so both order and count are checked as one string.
 */
package com.peltatec.lockscreenbase.view;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.*;
import android.os.*;
import android.view.*;

import com.galronor.fingerprintlockscreen.AppStatics;
import com.peltatec.lockscreenbase.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ISixSliderLayoutTest {
    ISixSliderLayout slider;
    String told = "";

    @Before
    public void setUp() {
        AppStatics.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        slider = new ISixSliderLayout(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(slider);
        // Lets layout finish so the track and handle widths that the tests use are set.
        shadowOf(Looper.getMainLooper()).idle();
        slider.setLockView(new LockViewListener() {
            public void unlock() { told += "unlock "; }
            public void openCamera() { told += "camera "; }
        });
    }

    static void touch(View v, int action, float x) {
        // Builds a single event at y = 5 with the given x and dispatches it straight to the view.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 5, 0));
    }

    @Test
    public void slideToEndUnlocks() {
        View handle = slider.dragHandle;
        touch(handle, ACTION_DOWN, 10);
        // 400 is past the end of the track, so the handle must stop at track width minus handle
        // width.
        touch(handle, ACTION_MOVE, 400);
        touch(handle, ACTION_UP, 400);
        assertEquals(slider.sliderView.getWidth() - handle.getWidth(), handle.getTranslationX(), 0);
        assertEquals(0, slider.tipsView.textAlpha);
        assertEquals("unlock ", told);
    }

    @Test
    public void releasedShortGoesBackAndCameraTells() {
        View handle = slider.dragHandle;
        int max = slider.sliderView.getWidth() - handle.getWidth();
        touch(handle, ACTION_DOWN, 10);
        touch(handle, ACTION_MOVE, 10 + max / 2);
        // Halfway along the track, the text alpha is about half of 0xff: 0x80, within 1.
        assertEquals(0x80, slider.tipsView.textAlpha, 1);
        touch(handle, ACTION_UP, 10 + max / 2);
        // A short release sends the handle back to 0 and restores full alpha without unlocking.
        assertEquals(0, handle.getTranslationX(), 0);
        assertEquals(0xff, slider.tipsView.textAlpha);
        touch(handle, ACTION_DOWN, 10);
        // A cancel must not unlock, even at the far end.
        touch(handle, ACTION_CANCEL, 10 + max);
        View camera = slider.findViewById(ResourceIds.btn_camera);
        touch(camera, ACTION_DOWN, 5);
        // The camera reports only on up, not on down.
        assertEquals("", told);
        touch(camera, ACTION_UP, 5);
        assertEquals("camera ", told);
    }

    @Test
    public void tipsHighlightMovesAtTextAlpha() throws Exception {
        ISixSlideTextView tips = slider.tipsView;
        assertEquals("Slide to unlock", tips.getText().toString());
        // Two successive steps render different pixels, so the highlight moved.
        assertFalse(drawStep(tips).sameAs(drawStep(tips)));
        tips.setTextAlpha(0x40);
        // The brightest pixel's alpha equals the text alpha, so the highlight never draws above
        // it.
        assertEquals(0x40, maxAlpha(drawStep(tips)));
    }

    // Waits for the view's thread to ask for a step, runs it and draws the view.
    static Bitmap drawStep(ISixSlideTextView tips) throws InterruptedException {
        Shader shader = tips.getPaint().getShader();
        // A step shows up as a new Shader object on the paint. The loop gives up after 300 tries
        // of 10 ms, about 3 s, and draws anyway.
        for (int i = 0; i < 300 && tips.getPaint().getShader() == shader; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap bitmap = Bitmap.createBitmap(tips.getWidth(), tips.getHeight(), Bitmap.Config.ARGB_8888);
        tips.draw(new Canvas(bitmap));
        return bitmap;
    }

    static int maxAlpha(Bitmap b) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // p >>> 24 is the alpha byte of an ARGB_8888 pixel. The unsigned shift keeps it in 0..255,
        // even for opaque pixels whose int value is negative.
        return Arrays.stream(px).map(p -> p >>> 24).max().getAsInt();
    }

    @Test
    public void vibrates() {
        // The helper must ask the vibrator for exactly 120 ms.
        VibrationHelper.vibrate(slider.getContext(), 120);
        Object vibrator = slider.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(120, shadowOf((Vibrator) vibrator).getMilliseconds());
    }
}
