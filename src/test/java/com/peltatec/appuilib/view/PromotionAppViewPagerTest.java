/*
 * Tests a banner pager of promoted apps. bind fills one ImageView page per AppInfo, and
 * scrollHandler advances pages on a timer. A page shows the drawable named by localImageName when
 * one exists, else defaultImageName, and is tagged with bigImageUrl. The download button and page
 * taps open the download url of the app currently shown.
 */
package com.peltatec.appuilib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.peltatec.appuilib.R;
import com.peltatec.appuilib.bean.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PromotionAppViewPagerTest {
    Activity activity;
    PromotionAppViewPager banner;

    @Before
    public void setUp() {
        // keeps the image cache in Robolectric's temporary folder
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        banner = new PromotionAppViewPager(activity, null);
        activity.setContentView(banner);
    }

    @Test
    public void oneAppWithoutLocalImageShowsPlaceholderAndStays() {
        AppInfo app = new AppInfo();
        // No drawable is named "missing", so the page falls back to promo_app2. The file url
        // cannot be read, so that placeholder stays.
        app.localImageName = "missing";
        app.defaultImageName = "promo_app2";
        app.bigImageUrl = "file:///missing/banner.png";
        app.downloadUrl = "market://details?id=com.sampledev.one";
        banner.bind(activity, Collections.singletonList(app));
        // Advances six seconds of looper time, long enough for any pending image or scroll work to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));

        ImageView page = (ImageView) banner.viewPager.getChildAt(0);
        assertEquals(R.drawable.promo_app2, shadowOf(page.getDrawable()).getCreatedFromResId());
        // The tag is the url that the image loader compares before it replaces the page's image.
        assertEquals(app.bigImageUrl, page.getTag());
        // With a single app, no auto-scroll message (what 0) stays queued.
        assertFalse(banner.scrollHandler.hasMessages(0));
        page.performClick();
        assertEquals(app.downloadUrl, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void downloadOpensNothingBeforeABindAndAnEmptyBindKeepsTheApps() {
        // Nothing is bound yet, so the button starts no activity.
        banner.downloadButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        List<AppInfo> apps = new ArrayList<>();
        for (String id : new String[] { "one", "two" }) {
            AppInfo app = new AppInfo();
            app.localImageName = "promo_app1";
            app.downloadUrl = "market://details?id=com.sampledev." + id;
            apps.add(app);
        }
        banner.bind(activity, apps);
        // An empty list does not replace the two apps already bound.
        banner.bind(activity, new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000)); // scrolls to the second app
        banner.downloadButton.performClick();
        // The button follows the current page, so after the scroll it opens the second app's url.
        assertEquals(apps.get(1).downloadUrl, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
