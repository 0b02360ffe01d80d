/*
 * Builds GuideActivity and checks it through the resource ids its backgrounds were created from.
 * It covers the page images, the dots as pages change, and the entrance that starts MainActivity
 * and finishes the guide.
 */
package com.galronor.fingerprintlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Before
    public void setUp() {
        // Runs before the activity is built, so nothing in it reaches a singleton made for an
        // earlier test.
        AppStatics.reset();
    }

    static int resId(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void pagesDotsAndEntranceOpenHome() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The first page carries its image itself, while the second is a group whose first child
        // holds the image and whose second is the entrance.
        assertEquals(R.drawable.guide1, resId(guide.viewPager.getChildAt(0)));
        assertEquals(R.drawable.icon_dot_sel, resId(guide.dot1));
        ViewGroup page2 = (ViewGroup) guide.viewPager.getChildAt(1);
        assertEquals(R.drawable.guide2, resId(page2.getChildAt(0)));

        // The dot checks right after setCurrentItem rely on the page listener running within that
        // call.
        guide.viewPager.setCurrentItem(1);
        assertEquals(R.drawable.icon_dot_nor, resId(guide.dot1));
        assertEquals(R.drawable.icon_dot_sel, resId(guide.dot2));
        guide.viewPager.setCurrentItem(0);
        assertEquals(R.drawable.icon_dot_sel, resId(guide.dot1));
        assertEquals(R.drawable.icon_dot_nor, resId(guide.dot2));

        // performClick returns true only when a click listener is set, so this also checks that
        // the entrance is wired.
        assertTrue(page2.getChildAt(1).performClick());
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
