/*
 * Exercises the music widget under Robolectric from creation to redraw. A widget is created
 * through the shadowed AppWidgetManager, and its buttons are clicked to check which activity or
 * service intents they start. Fake state broadcasts are then sent to check the text and images the
 * widget shows. The WidgetHost shadow is registered through @Config so that updates the provider
 * pushes by component reach the view that addWidget returned.
 */
package com.galronor.fingerprintlockscreen.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.galronor.fingerprintlockscreen.AppStatics;
import com.galronor.fingerprintlockscreen.MainActivity;
import com.galronor.fingerprintlockscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.FilterInputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MusicPlayerWidgetProviderTest.WidgetHost.class)
public class MusicPlayerWidgetProviderTest {
    /** Robolectric drops updates sent by provider; a launcher applies them to its widgets. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Looks up every widget id created for this provider and sends the views through the
            // per-id update, so the view returned by addWidget changes when the provider updates.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    /**
     * Creates one widget for the provider with the given layout and returns its view. Later
     * updates land on this same view object, so the test keeps it and asserts on it after each
     * broadcast.
     */
    static View addWidget(Application app) {
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
        return host.getViewFor(host.createWidget(MusicPlayerWidgetProvider.class,
                R.layout.layout_music_player_widget_provider));
    }

    /**
     * Returns the resource id that Robolectric recorded when the ImageView's drawable was created.
     * The view must hold a drawable made from a resource.
     */
    static int image(View widget, int id) {
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Gives the shown bitmap as width x height, for example "320x480". The drawable must be a
     * BitmapDrawable, or the cast throws.
     */
    static String size(View widget, int id) {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) widget.findViewById(id)).getDrawable()).getBitmap();
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    /**
     * Builds a song with a fixed title and the given album id and broadcasts it with the widget's
     * update action. It then idles the main looper so the receiver has run before the caller
     * asserts.
     */
    static void sendState(Application app, long albumId, boolean playing) {
        SongInfo song = new SongInfo();
        song.setTitle("Song");
        song.setAlbumId(albumId);
        app.sendBroadcast(new Intent("com.audio.action_update_widget_fls").putExtra("mp3", song)
                .putExtra("time", 13).putExtra("isPlaying", playing));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonsSendTheServiceActionsAndTheViewsShowTheState() {
        AppStatics.reset();
        Application app = RuntimeEnvironment.getApplication();
        View widget = addWidget(app);
        // Tapping the icon must open MainActivity.
        widget.findViewById(R.id.music_player_widget_icon).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // buttons and actions pair by index: the play button sends play_pause, prev sends prev and
        // next sends next, each as com.audio.action_<name>_fls to AudioService.
        int[] buttons = { R.id.music_player_widget_btn_play, R.id.music_player_widget_btn_prev,
                R.id.music_player_widget_btn_next };
        String[] actions = { "play_pause", "prev", "next" };
        for (int i = 0; i < 3; i++) {
            widget.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals("com.audio.action_" + actions[i] + "_fls", started.getAction());
            assertEquals(AudioService.class.getName(), started.getComponent().getClassName());
        }

        // A one-element array lets the anonymous stream record the close, since a local captured
        // by an inner class must be effectively final.
        boolean[] closed = { false };
        // Serves a bundled drawable as album art for album id 7, so the widget's art lookup for
        // that id finds an image.
        shadowOf(app.getContentResolver()).registerInputStream(Uri.parse("content://media/external/audio/albumart/7"),
                new FilterInputStream(app.getResources().openRawResource(R.drawable.background2)) {
                    @Override
                    public void close() throws IOException {
                        closed[0] = true;
                        super.close();
                    }
                });
        sendState(app, 7, true);
        // The widget must close the art stream after reading it.
        assertTrue(closed[0]);
        assertEquals("Song", ((TextView) widget.findViewById(R.id.music_player_widget_time)).getText().toString());
        // Both image views show the art, at different sizes: 320x480 for icon1 and 320x320 for
        // icon.
        assertEquals("320x480", size(widget, R.id.music_player_widget_icon1));
        assertEquals("320x320", size(widget, R.id.music_player_widget_icon));
        // While playing, the play button shows the pause image.
        assertEquals(R.drawable.widget_btn_pause, image(widget, R.id.music_player_widget_btn_play));

        // No art is registered for album 8, so the icon falls back to widget_icon_disk6, and the
        // paused state shows the play image.
        sendState(app, 8, false);
        assertEquals(R.drawable.widget_icon_disk6, image(widget, R.id.music_player_widget_icon));
        assertEquals(R.drawable.widget_btn_play, image(widget, R.id.music_player_widget_btn_play));
    }
}
