/*
 * Robolectric tests for AudioService driven by music widget actions. A fake provider under the
 * "media" authority supplies the song table. Each action is sent as a start command, and the test
 * reads the song from the last broadcast. Advancing time shows the one-second progress broadcasts.
 * The tests cover play and pause, skipping in both directions with wrap-around, moving on when a
 * song completes, and skipping rows that are not music.
 */
package com.galronor.fingerprintlockscreen.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galronor.fingerprintlockscreen.AppStatics;
import com.galronor.fingerprintlockscreen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MusicPlayerWidgetProviderTest.WidgetHost.class)
public class AudioServiceTest {
    /** MediaStore's audio table: songs A, B, C and, second, a row that is not music. */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Values are positional, so the service must query exactly nine columns in this order;
            // `MatrixCursor` rejects a row whose length differs from the column count.
            MatrixCursor cursor = new MatrixCursor(columns);
            String[] titles = { "A", "N", "B", "C" };
            for (int i = 0; i < 4; i++) {
                // Row 1, "N", carries 0 in the last column, which marks it as not music.
                cursor.addRow(new Object[] { titles[i], 5000, "artist", i, "/" + titles[i], "album", i + 1, 100,
                        i == 1 ? 0 : 1 });
            }
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String where, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    ServiceController<AudioService> controller;
    AudioService service;

    @Before
    public void setUp() {
        AppStatics.reset();
        // Every song reports a 5000 ms duration and prepares without delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Registered under the "media" authority so the service's media queries reach this table.
        Robolectric.setupContentProvider(Media.class, "media");
        controller = Robolectric.buildService(AudioService.class).create();
        service = controller.get();
    }

    List<Intent> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    /** Runs a widget action and returns the title of the song the last broadcast named. */
    String press(String action) {
        // Builds the action as "com.audio.action_" + name + "_fls" and delivers it as a start
        // command.
        controller.withIntent(new Intent("com.audio.action_" + action + "_fls")).startCommand(0, 1);
        // The title comes from the SongInfo under "mp3" in the most recent broadcast, so an action
        // that broadcasts nothing would return an older song.
        return ((SongInfo) broadcasts().get(broadcasts().size() - 1).getSerializableExtra("mp3")).getTitle();
    }

    List<Intent> second() {
        int sent = broadcasts().size();
        // Advances one second and returns only the broadcasts sent during it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return broadcasts().subList(sent, broadcasts().size());
    }

    @Test
    public void widgetActionsPlayPauseAndSkipAndTheStateReachesTheWidget() {
        View widget = MusicPlayerWidgetProviderTest.addWidget(RuntimeEnvironment.getApplication());
        assertEquals("A", press("play_pause"));
        Intent tick = second().get(0);
        // After one second of playing, the tick reports time 1 and a playing state.
        assertEquals(1, tick.getIntExtra("time", -1));
        assertEquals(true, tick.getBooleanExtra("isPlaying", false));
        assertEquals("A", ((TextView) widget.findViewById(R.id.music_player_widget_time)).getText().toString());

        assertEquals("B", press("next"));
        assertEquals(1, second().size()); // still one broadcast a second after a skip
        // Completing a song moves on to the next one, C.
        shadowOf(service.player).invokeCompletionListener();
        assertEquals("C", press("play_pause"));
        assertEquals(false, service.player.isPlaying());
        // Pausing stops the per-second broadcasts.
        assertEquals(0, second().size());
    }

    @Test
    public void skippingWrapsAtBothEndsAndPassesOverRowsThatAreNotMusic() {
        assertEquals("A", press("play_pause"));
        // Going back from the first song wraps to the last.
        assertEquals("C", press("prev"));
        assertEquals("A", press("next"));
        // Going forward from A skips the non-music row N and lands on B.
        assertEquals("B", press("next"));
        assertEquals("C", press("next"));
        shadowOf(service.player).invokeCompletionListener();
        // Completion at the last song wraps to A, and play/pause then pauses it.
        assertEquals("A", press("play_pause"));
    }
}
