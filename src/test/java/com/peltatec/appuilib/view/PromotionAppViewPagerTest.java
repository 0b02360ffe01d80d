package com.peltatec.appuilib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.peltatec.appuilib.R;
import com.peltatec.appuilib.bean.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PromotionAppViewPagerTest {
    @Test
    public void oneAppWithoutLocalImageShowsPlaceholderAndStays() {
        // keeps the image cache in Robolectric's temporary folder
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PromotionAppViewPager banner = new PromotionAppViewPager(activity, null);
        activity.setContentView(banner);
        AppInfo app = new AppInfo();
        app.localImageName = "missing";
        app.defaultImageName = "promo_app2";
        app.bigImageUrl = "file:///missing/banner.png";
        app.downloadUrl = "market://details?id=com.sampledev.one";
        banner.bind(activity, Collections.singletonList(app));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));

        ImageView page = (ImageView) banner.viewPager.getChildAt(0);
        assertEquals(R.drawable.promo_app2, shadowOf(page.getDrawable()).getCreatedFromResId());
        assertEquals(app.bigImageUrl, page.getTag());
        assertFalse(banner.scrollHandler.hasMessages(0));
        page.performClick();
        assertEquals(app.downloadUrl, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
