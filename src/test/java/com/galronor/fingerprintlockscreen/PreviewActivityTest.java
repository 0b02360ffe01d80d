/*
 * Robolectric tests for PreviewActivity. They cover which lock view the saved style selects, how
 * Back depends on the `filt_back` extra, the slide-out transition on finish, and whether the
 * time-tick receiver is released when the activity is destroyed. Each helper saves the style
 * before building the activity, because the activity picks its lock view while it is being set up.
 */
package com.galronor.fingerprintlockscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.galronor.fingerprintlockscreen.view.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    @Before
    public void setUp() {
        // Resets state between tests so a style saved by one test does not leak into the next.
        AppStatics.reset();
    }

    ActivityController<PreviewActivity> open(int style, Intent intent) {
        AppSettings.getInstance().setLockStyle(style);
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup();
    }

    Object lockView(int style) {
        // The lock view is the first child of the content frame; passing a null intent means no
        // extras, so `filt_back` takes its default.
        return ((ViewGroup) open(style, null).get().findViewById(android.R.id.content)).getChildAt(0);
    }

    static long timeReceivers() {
        // Counts registered receivers whose filter includes ACTION_TIME_TICK, which is how the
        // clock views follow the minute.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.getIntentFilter().hasAction(Intent.ACTION_TIME_TICK)).count();
    }

    @Test
    public void styleZeroShowsTheFingerprintViewOtherStylesTheClockView() {
        assertTrue(lockView(0) instanceof FingerprintLockView);
        assertTrue(lockView(1) instanceof LockScreenClockView);
    }

    @Test
    public void backIsIgnoredUnlessFiltBackIsFalse() {
        // Without the extra, Back is ignored and the activity stays open.
        PreviewActivity screenOff = open(0, null).get();
        screenOff.onBackPressed();
        assertFalse(screenOff.isFinishing());
        PreviewActivity preview = open(0, new Intent().putExtra("filt_back", false)).get();
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
    }

    /** As the unlock does: Robolectric's Back skips finish(). */
    @Test
    public void finishingSlidesOut() {
        PreviewActivity preview = open(1, null).get();
        preview.finish();
        assertEquals(R.anim.pull_left_in_anim, shadowOf(preview).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.pull_left_out_anim, shadowOf(preview).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void destroyUnregistersTheTimeReceiverOfEitherStyle() {
        for (int style = 0; style < 2; style++) {
            ActivityController<PreviewActivity> controller = open(style, null);
            // Each style registers exactly one tick receiver while running, and destroying the
            // activity must bring the count back to zero before the next style is tried.
            assertEquals(1L, timeReceivers());
            controller.pause().stop().destroy();
            assertEquals(0L, timeReceivers());
        }
    }
}
