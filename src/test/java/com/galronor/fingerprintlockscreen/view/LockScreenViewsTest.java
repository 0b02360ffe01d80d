/*
 * Robolectric tests for both lock views as shown inside PreviewActivity. They set the system clock
 * and send time-tick broadcasts to check the digit images, date and weekday in both clock formats.
 * They simulate holding a finger on the scan area for a set number of frames or ticks, and check
 * that exactly three passes unlock. Sounds are recorded by the media info provider, and
 * `awaitSounds` polls between frames because the sounds are played from worker threads. Each test
 * must call `start` before the other helpers, which read the `activity` field.
 */
package com.galronor.fingerprintlockscreen.view;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.galronor.fingerprintlockscreen.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

/** Both lock styles as PreviewActivity shows them; sounds are told apart by their raw offset. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenViewsTest {
    /**
     * Appended to from worker threads while the test thread reads it, hence the copy-on-write
     * list.
     */
    final List<DataSource> sounds = new CopyOnWriteArrayList<>();
    /**
     * An off-screen canvas used only to drive the views' `draw()` calls, which advance the scan
     * animation.
     */
    final Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
    PreviewActivity activity;

    @Before
    public void setUp() {
        AppStatics.reset();
        // Maps each raw resource descriptor to its start offset as text, so every raw sound gets a
        // distinct key that `sound()` can rebuild.
        DataSource.setFileDescriptorTransform((fd, offset) -> "" + offset);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            // A 100 ms duration with no preparation delay, so each sound finishes quickly.
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    static void setClock(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // A fixed day gives stable date and weekday text.
        calendar.set(2024, Calendar.MARCH, 5, hour, minute); // a Tuesday
        SystemClock.setCurrentTimeMillis(calendar.getTimeInMillis());
    }

    <T> T start(int style) {
        AppSettings.getInstance().setLockStyle(style);
        activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        // The cast is unchecked; the caller's declared type must match the view that the saved
        // style creates.
        return (T) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The four digit images, the date and the weekday, e.g. "1507 03/05 Tuesday". */
    String clock() {
        String clock = "";
        for (int id : new int[] { R.id.hour_ten, R.id.hour_one, R.id.min_ten, R.id.min_one }) {
            int res = shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
            // Digit drawables are named with a "num" prefix, so stripping it leaves the digit.
            clock += activity.getResources().getResourceEntryName(res).replace("num", "");
        }
        return clock + " " + ((TextView) activity.findViewById(R.id.date)).getText() + " "
                + ((TextView) activity.findViewById(R.id.week)).getText();
    }

    DataSource sound(int rawId) {
        // Rebuilds the same offset key that the descriptor transform produced, so it compares
        // equal to a recorded source.
        return DataSource.toDataSource("" + activity.getResources().openRawResourceFd(rawId).getStartOffset());
    }

    /** Counted passes play their sound on worker threads. */
    void awaitSounds(int count) throws InterruptedException {
        // Waits at most 5 s (500 × 10 ms), idling the main looper each time so posted work can
        // run, until `count` sounds are recorded.
        for (int i = 0; i < 500 && sounds.size() < count; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    void touch(View view, int action) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Dispatches at the view's centre through the decor view, so the touch goes through normal
        // event routing rather than straight to the view.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2, 0));
    }

    /** Holds the style 1 ray for some frames; passes count at frames 24, 110, 196, 282. */
    void scan(ScanLineView ray, int frames) throws InterruptedException {
        touch(ray, MotionEvent.ACTION_DOWN);
        for (int i = 0; i < frames; i++) {
            ray.draw(canvas);
            // Waits after every frame for as many sounds as passes counted so far, so sounds are
            // recorded in order; 230 frames reach passes 24, 110 and 196 (three), while 60 reach
            // only one.
            awaitSounds(ray.hitCount);
        }
        touch(ray, MotionEvent.ACTION_UP);
    }

    /** Holds the style 2 disk for some 30 ms ticks; passes count at ticks 2, 12, 22, 32. */
    void scan(LockScreenClockView view, int ticks) throws InterruptedException {
        touch(view.diskOutsideView, MotionEvent.ACTION_DOWN);
        for (int i = 0; i < ticks; i++) {
            // The first tick runs immediately posted work, and each later tick advances the clock
            // by 30 ms.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(i == 0 ? 0 : 30));
            for (int wait = 0; wait < 500 && !view.tickHandler.hasMessages(0); wait++)
                Thread.sleep(2);
            awaitSounds(view.unlockCount);
        }
        // Checks the ray actually scrolled while the disk was held; 25 ticks give passes at 2, 12
        // and 22, while 5 ticks give only one.
        assertNotEquals(view.scrollStart, view.scanRayLayout.getScrollY());
        touch(view.diskOutsideView, MotionEvent.ACTION_UP);
    }

    /** 16 ms frames until the activity finishes, at most 2 s; view animations run undrawn. */
    void runUntilFinished(View drawn) {
        // At most 125 frames of 16 ms, which is 2 s; passing null skips drawing for views whose
        // animations need no draw.
        for (int i = 0; i < 125 && !activity.isFinishing(); i++) {
            if (drawn != null)
                drawn.draw(canvas);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    void assertUnlocked() {
        assertTrue(activity.isFinishing());
        DataSource scanning = sound(R.raw.scanning);
        // An unlock plays the scanning sound once per pass, three times for the default count,
        // then the unlock sound.
        assertEquals(asList(scanning, scanning, scanning, sound(R.raw.unlock)), sounds);
        assertTrue(shadowOf((Vibrator) activity.getApplicationContext().getSystemService("vibrator")).isVibrating());
    }

    void assertDenied() {
        assertFalse(activity.isFinishing());
        // One pass instead of three plays a single scanning sound, then the denied sound.
        assertEquals(asList(sound(R.raw.scanning), sound(R.raw.denied)), sounds);
    }

    String digitsAfterTimeBroadcast(int hour, int minute) {
        setClock(hour, minute);
        activity.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(getMainLooper()).idle();
        // Only the four digits are returned; the rest of the clock string is left out.
        return clock().substring(0, 4);
    }

    /** Stopped, started again and stopped once more, the view follows the clock while started. */
    void assertClockRestartsAfterStop(LockScreenViewBase view) {
        view.onStop();
        setClock(16, 9);
        view.onStart();
        // Callers switch to 12-hour format beforehand, so 16:09 reads "0409"; the view must
        // refresh on start and receive ticks again.
        assertEquals("0409", clock().substring(0, 4));
        assertEquals("0410", digitsAfterTimeBroadcast(16, 10));
        view.onStop();
    }

    @Test
    public void style1ClockShowsTimeDateAndWeekdayAndFollowsTimeBroadcasts() {
        setClock(15, 7);
        LockScreenViewBase view = start(0);
        assertEquals("1507 03/05 Tuesday", clock());
        AppSettings.getInstance().setTimeFormat(0);
        // The default format is 24-hour, and switching to 12-hour takes effect at the next tick:
        // 15:08 becomes "0308".
        assertEquals("0308", digitsAfterTimeBroadcast(15, 8));
        assertClockRestartsAfterStop(view);
    }

    @Test
    public void style1TwelveHourClockShowsMidnightAndNoonAsTwelve() {
        AppSettings.getInstance().setTimeFormat(0);
        start(0);
        // Hour 0 and hour 12 both show as 12 in 12-hour format.
        assertEquals("1205", digitsAfterTimeBroadcast(0, 5));
        assertEquals("1230", digitsAfterTimeBroadcast(12, 30));
    }

    @Test
    public void style1ExactScanCountGrowsTheDiskAndUnlocks() throws Exception {
        FingerprintLockView view = start(0);
        int disk = view.diskView.getWidth();
        scan(view.scanLineView, 230);
        runUntilFinished(view);
        // Unlocking grows the disk to at least 1.4 times its starting width.
        assertTrue(view.diskView.getWidth() >= disk * 1.4);
        assertUnlocked();
    }

    @Test
    public void style1WrongScanCountIsDenied() throws Exception {
        FingerprintLockView view = start(0);
        scan(view.scanLineView, 60);
        runUntilFinished(view);
        assertDenied();
    }

    @Test
    public void style2TwelveHourClockShowsTimeDateAndWeekday() {
        setClock(0, 7);
        AppSettings.getInstance().setTimeFormat(0);
        LockScreenViewBase view = start(1);
        assertEquals("1207 03/05 Tuesday", clock());
        assertEquals("0308", digitsAfterTimeBroadcast(15, 8));
        assertClockRestartsAfterStop(view);
    }

    @Test
    public void style2ExactDiskScanCountPlaysBothAnimationsAndUnlocks() throws Exception {
        LockScreenClockView view = start(1);
        scan(view, 25);
        // The ray layout is hidden once the third pass unlocks.
        assertEquals(View.GONE, view.scanRayLayout.getVisibility());
        runUntilFinished(null);
        assertTrue(view.diskOutsideView.getAnimation().hasEnded());
        assertTrue(view.diskInsideView.getAnimation().hasEnded());
        assertUnlocked();
    }

    @Test
    public void style2WrongDiskScanCountIsDenied() throws Exception {
        LockScreenClockView view = start(1);
        scan(view, 5);
        runUntilFinished(null);
        assertDenied();
    }
}
