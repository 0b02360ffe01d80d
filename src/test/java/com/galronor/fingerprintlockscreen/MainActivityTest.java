/*
 * Robolectric tests for the home screen. Each test launches MainActivity through `start()` and
 * drives it with clicks, back presses and a paused main looper advanced by `idle()`. It then
 * checks the intents the activity started, the dialogs it showed and the `adShown` and
 * `interstitialAd` fields. `opened()` consumes started activities one at a time, so each check
 * must follow the click that caused it, in the same order. Several tests rely on AppSettings
 * persisting across successive `start()` calls within one test, such as the launch count and the
 * rated flag.
 */
package com.galronor.fingerprintlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.peltatec.appuilib.view.ExitRecommendDialog;
import com.peltatec.appuilib.view.PromotionAppViewPager;
import com.peltatec.appuilib.view.RateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String PAGE = "market://details?id=com.galronor.fingerprintlockscreen";

    @Before
    public void setUp() {
        // Runs before every test so each one starts from the same state; the rate-prompt test
        // depends on this because it counts launches from its own first `start()`.
        AppStatics.reset();
    }

    static MainActivity start() {
        // `setup()` takes the activity through create, start and resume, so anything scheduled on
        // resume is already posted on the main looper.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle(long ms) {
        // The main looper is paused, so delayed posts run only when a test advances time here;
        // only posts due within `ms` run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String opened(MainActivity home) {
        // `getNextStartedActivity` removes the intent it returns, so consecutive calls see started
        // activities in launch order; with none left it returns null and the next line throws.
        Intent intent = shadowOf(home).getNextStartedActivity();
        // An explicit intent yields a short name such as ".SettingActivity" (package prefix
        // dropped), and a market link yields its data URI.
        return intent.getComponent() != null ? intent.getComponent().getShortClassName()
                : intent.getDataString();
    }

    static void click(MainActivity home, int id) {
        home.findViewById(id).performClick();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void homeStartsServiceLoadsAdAndMenuWorks() {
        MainActivity home = start();
        assertEquals(KeyguardService.class.getName(),
                shadowOf(home).getNextStartedService().getComponent().getClassName());
        assertTrue(home.interstitialAd.isLoaded());

        click(home, R.id.item_lock_preview);
        Intent preview = shadowOf(home).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The default passed is true, so this fails both when the extra is missing and when it is
        // true; a false value is what lets Back close the preview.
        assertFalse(preview.getBooleanExtra("filt_back", true));

        click(home, R.id.item_setting);
        assertEquals(".SettingActivity", opened(home));
        // Opening settings is the action that shows the interstitial loaded at launch.
        assertTrue(home.adShown);

        click(home, R.id.item_share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(home.getString(R.string.str_share_title),
                chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        // The shared text is the share string with the package name appended, carried inside the
        // chooser's wrapped intent.
        assertEquals(home.getString(R.string.str_share_content) + home.getPackageName(),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
                        .getStringExtra(Intent.EXTRA_TEXT));

        click(home, R.id.item_rate);
        assertTrue(AppSettings.getInstance().isRated());
        assertEquals(PAGE, opened(home));

        click(home, R.id.item_more_app);
        assertEquals("market://search?q=pub:sampledev", opened(home));
    }

    static int image(View view) {
        // Returns the resource id the image's drawable was inflated from, so tests can compare
        // pictures by id.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bannerPagesDotsAutoScrollAndLinks() throws Exception {
        MainActivity home = start();
        PromotionAppViewPager banner = home.promotionPager;
        assertEquals(View.VISIBLE, banner.getVisibility());
        ViewPager pager = (ViewPager) home.findViewById(R.id.ad_viewpager);
        ViewGroup dots = (ViewGroup) home.findViewById(R.id.ad_viewpager_index);
        ImageView download = (ImageView) home.findViewById(R.id.btn_download);
        assertEquals(R.drawable.promo_app1, image(pager.getChildAt(0)));
        assertEquals(R.drawable.promo_app2, image(pager.getChildAt(1)));
        assertEquals(R.drawable.index_dot_selected, image(dots.getChildAt(0)));
        assertEquals(R.drawable.index_dot_normal, image(dots.getChildAt(1)));
        assertTrue(((AnimationDrawable) download.getDrawable()).isRunning());

        // The first auto-advance is due at 6000 ms: after 5900 ms the pager is still on page 0,
        // and 100 ms more moves it to page 1 with the second dot selected.
        idle(5900);
        assertEquals(0, pager.getCurrentItem());
        idle(100);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.index_dot_selected, image(dots.getChildAt(1)));
        // The download button follows the current page, so on page 1 it opens the second promoted
        // app.
        download.performClick();
        assertEquals("market://details?id=com.sampledev.weather", opened(home));
        idle(5000);
        // With two pages, the next advance wraps from page 1 back to page 0.
        assertEquals(0, pager.getCurrentItem());
        pager.getChildAt(0).performClick();
        assertEquals("market://details?id=com.sampledev.notes", opened(home));

        home.promotionApps = new ArrayList();
        // `updatePromotionView` is private, so it is called through reflection after emptying the
        // list; with no apps the whole banner is hidden.
        Method update = MainActivity.class.getDeclaredMethod("updatePromotionView");
        update.setAccessible(true);
        update.invoke(home);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void ratePromptFromSecondLaunchUntilRated() {
        start();
        // The first launch never prompts, even after the 500 ms delay used on later launches.
        idle(500);
        assertNull(ShadowDialog.getLatestDialog());

        start();
        // From the second launch the dialog appears at exactly 500 ms, so at 400 ms nothing is
        // shown yet.
        idle(400);
        assertNull(ShadowDialog.getLatestDialog());
        idle(100);
        RateDialog later = (RateDialog) ShadowDialog.getLatestDialog();
        assertTrue(later.isShowing());
        click(later, R.id.btn_later);
        assertFalse(later.isShowing());
        // "Later" only dismisses, so the third launch prompts again.
        assertFalse(AppSettings.getInstance().isRated());

        MainActivity home = start();
        idle(500);
        RateDialog yes = (RateDialog) ShadowDialog.getLatestDialog();
        click(yes, R.id.btn_yes);
        assertFalse(yes.isShowing());
        assertTrue(AppSettings.getInstance().isRated());
        assertEquals(PAGE, opened(home));
        // Rating from the launch prompt opens the store page but keeps the home screen open,
        // unlike rating from the back-press prompt.
        assertFalse(home.isFinishing());

        start();
        idle(500);
        // Once rated, no new dialog is shown, so the latest dialog is still the dismissed one from
        // the previous launch.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backListsPromotedAppsInExitDialog() {
        MainActivity home = start();
        home.onBackPressed();
        ExitRecommendDialog dialog = (ExitRecommendDialog) ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.app_listview);
        // Runs the pending layout pass so the list has created its row views.
        idle(0);
        assertEquals(2, list.getChildCount());
        assertEquals("Sample Weather",
                ((TextView) list.getChildAt(1).findViewById(R.id.app_name)).getText().toString());
        assertEquals(R.drawable.promo_app2, image(list.getChildAt(1).findViewById(R.id.app_icon)));
        // Row 1 is the second promoted app; clicking it opens that app's store page.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("market://details?id=com.sampledev.weather", opened(home));

        click(dialog, R.id.btn_more);
        assertEquals("market://search?q=pub:sampledev", opened(home));
        // The "more" button opens the publisher search and also closes the dialog.
        assertFalse(dialog.isShowing());

        home.onBackPressed();
        click(ShadowDialog.getLatestDialog(), R.id.btn_cancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        click(ShadowDialog.getLatestDialog(), R.id.btn_exit);
        assertTrue(home.isFinishing());
        // Exiting through the dialog finishes the activity and shows the interstitial on the way
        // out.
        assertTrue(home.adShown);
    }

    @Test
    public void backWithoutAppsRatesOrLeaves() {
        MainActivity home = start();
        // With no promoted apps, Back shows the rate dialog instead of the exit list.
        home.promotionApps = new ArrayList();
        home.onBackPressed();
        click(ShadowDialog.getLatestDialog(), R.id.btn_later);
        assertFalse(AppSettings.getInstance().isRated());
        assertTrue(home.isFinishing());
        assertTrue(home.adShown);
        // "Later" finishes with the ad shown, and `interstitialAd` still reports loaded
        // afterwards.
        assertTrue(home.interstitialAd.isLoaded());

        home = start();
        home.promotionApps = new ArrayList();
        home.onBackPressed();
        click(ShadowDialog.getLatestDialog(), R.id.btn_yes);
        assertTrue(AppSettings.getInstance().isRated());
        assertEquals(PAGE, opened(home));
        assertTrue(home.isFinishing());
        // Rating on the way out opens the store page and finishes without showing the ad.
        assertFalse(home.adShown);

        home = start();
        home.promotionApps = new ArrayList();
        home.onBackPressed();
        // Once rated, Back shows no dialog and leaves at once, showing the ad.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(home.isFinishing());
        assertTrue(home.adShown);
    }
}
