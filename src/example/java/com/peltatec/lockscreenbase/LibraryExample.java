/*
 * Builds a bare Activity and stacks the slider, the keypad and the promotion view in a vertical
 * LinearLayout, each with a listener that prints. It then feeds raw touch events to the slider
 * handle and clicks views directly. Between steps, frames advances the main looper so that timed
 * work can run before the decor view is drawn into a PNG.
 */
package com.peltatec.lockscreenbase;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.peltatec.appuilib.bean.AppInfo;
import com.peltatec.appuilib.theme.LiveTheme;
import com.peltatec.appuilib.view.LiveAppPromotionView;
import com.peltatec.appuilib.view.WallpaperImageView;
import com.peltatec.lockscreenbase.view.ISixSliderLayout;
import com.peltatec.lockscreenbase.view.LockViewListener;
import com.peltatec.lockscreenbase.view.PasswordView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Puts the library's controls on one screen: the slide-to-unlock bar, the keypad and the live
 * promotion view with a small LiveTheme and an app of its own. Drags the slider to the end, taps
 * two keys and Download, prints what the listeners were told and saves target/library-example.png.
 * Run: mvn -B test -Dtest=LibraryExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryExample {
    @Test
    public void show() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(0xff37474f);
        // A null AttributeSet leaves each view with its defaults, as no XML inflated it.
        ISixSliderLayout slider = new ISixSliderLayout(activity, null);
        PasswordView keypad = new PasswordView(activity, null);
        keypad.setGravity(Gravity.CENTER_HORIZONTAL);
        LiveAppPromotionView promotion = new LiveAppPromotionView(activity, null);
        screen.addView(slider, MATCH_PARENT, WRAP_CONTENT);
        screen.addView(keypad, MATCH_PARENT, WRAP_CONTENT);
        // Height 0 with weight 1 gives the promotion view whatever height the slider and keypad
        // leave.
        screen.addView(promotion, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
        activity.setContentView(screen);
        slider.setLockView(new LockViewListener() {
            public void unlock() { System.out.println("Slider: unlock"); }
            public void openCamera() { System.out.println("Slider: open camera"); }
        });
        keypad.setKeyInputListener(digit -> System.out.println("Keypad: " + digit));
        ((WallpaperImageView) promotion.findViewById(com.peltatec.appuilib.R.id.live_wallpaper_view))
                .setLiveTheme(new Bubbles());
        AppInfo app = new AppInfo();
        app.name = "Bubble Wallpaper";
        // The callback gets the shown app as a plain Object, hence the cast.
        promotion.setApp(app, shown -> {
            System.out.println("Download: " + ((AppInfo) shown).name);
            return null;
        });
        // Lets pending main-looper work run before the first touch.
        frames(3);

        View handle = slider.findViewById(ResourceIds.isix_drag_handler);
        // The events go straight to the handle without passing its parents, at y = 10 and x from 0
        // to 500.
        touch(handle, MotionEvent.ACTION_DOWN, 0);
        touch(handle, MotionEvent.ACTION_MOVE, 500);
        // The release repeats x = 500 because SliderTouchListener works the offset out again from
        // the release event; a release at 0 would send the handle back instead of unlocking, and
        // 500 reaches the end only if the track is at most 500 px longer than the handle.
        touch(handle, MotionEvent.ACTION_UP, 500);
        // Where the keys come from PasswordAdapter, whose digit is (position + 1) % 10, child 6 is
        // the key 7 and child 9 the key 0.
        keypad.getChildAt(6).performClick();
        keypad.getChildAt(9).performClick();
        promotion.findViewById(com.peltatec.appuilib.R.id.btn_download).performClick();
        frames(5);

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream("target/library-example.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screenshot: target/library-example.png");
    }

    static void touch(View view, int action, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
    }

    /** Lets the slide highlight and the live theme run a few frames. */
    static void frames(int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            // The real sleep gives background threads time to post; idleFor then moves the paused
            // main looper's clock 40 ms, the theme's frame delay, and runs whatever has come due.
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        }
    }

    /** Bubbles that rise one step a frame. */
    static class Bubbles implements LiveTheme {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Counts calls to draw; each call lifts every bubble 9 px.
         */
        int frame = 0;

        public void draw(Canvas canvas) {
            canvas.drawColor(0xff1a237e);
            paint.setColor(0xaa80deea);
            // Six bubbles at x = 30, 80, ..., 280 with y = 150 - (frame * 9 + i * 40) % 150: at
            // frame 0 they sit at 150, 110, 70, 30, 140, 100, and each drops back to 150 whenever
            // its offset reaches a multiple of 150.
            for (int i = 0; i < 6; i++)
                canvas.drawCircle(30 + 50 * i, 150 - (frame * 9 + i * 40) % 150, 12, paint);
            frame++;
        }

        /**
         * Returning true claims every touch the view passes on.
         */
        public boolean onTouch(MotionEvent event) { return true; }
        public int getFrameDelay() { return 40; }
    }
}
