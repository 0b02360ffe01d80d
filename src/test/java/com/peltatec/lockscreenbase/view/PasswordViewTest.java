/*
 * Tests a numeric keypad of ten ImageView keys, plus a slide text view. Key taps report digits to
 * a listener. Key images come from resources unless a drawable array replaces them, and passing
 * null restores them. show sets a view as the activity content and idles the looper so layout is
 * done before sizes are read. The ISevenSlideTextView tests check the redraw timing and which
 * characters are drawn for a given highlight index.
 */
package com.peltatec.lockscreenbase.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.galronor.fingerprintlockscreen.AppStatics;
import com.peltatec.lockscreenbase.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class PasswordViewTest {
    Activity activity;
    PasswordView keypad;

    @Before
    public void setUp() {
        AppStatics.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        keypad = show(new PasswordView(activity, Robolectric.buildAttributeSet().build()));
    }

    <T extends View> T show(T view) {
        activity.setContentView(view);
        // Idling runs posted layout and any work queued while attaching, so widths and tops are
        // set before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    ImageView key(int position) {
        return (ImageView) keypad.getChildAt(position);
    }

    int image(int position) {
        return shadowOf(key(position).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void keyTapTellsDigit() {
        StringBuilder typed = new StringBuilder();
        keypad.setKeyInputListener(digit -> typed.append(digit));
        assertEquals(10, keypad.getChildCount());
        // The activity is 320 px wide, so a key takes a fifth of it, 64 px. Key 3 sitting lower
        // than key 2 means the first row ends after three keys.
        assertEquals(320 / 5, key(0).getWidth());
        assertTrue(key(3).getTop() > key(2).getTop());
        // Positions follow phone order: position 0 is digit 1 and position 9 is digit 0, so
        // tapping 0 then 9 types "10".
        assertEquals(R.drawable.num_button1, image(0));
        assertEquals(R.drawable.num_button0, image(9));
        key(0).performClick();
        key(9).performClick();
        assertEquals("10", typed.toString());
    }

    @Test
    public void keyBackgroundAttributeTakesADrawableReference() {
        PasswordView styled = new PasswordView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.key_bg, "@drawable/num_button5").build());
        // Read by reflection, since keyBackgroundRes is a field the view does not expose. The
        // @drawable reference must resolve to its resource id.
        assertEquals(R.drawable.num_button5, (int) ReflectionHelpers.getField(styled, "keyBackgroundRes"));
    }

    @Test
    public void keyImagesSwapAndBack() {
        Drawable[] images = new Drawable[10];
        // Each ColorDrawable is a distinct object indexed by digit. images[1] goes to position 0
        // and images[0] to position 9, as backgrounds, and each key's own image is cleared.
        Arrays.setAll(images, digit -> new ColorDrawable(digit));
        keypad.setKeyboardNumDrawableArr(images);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(images[1], key(0).getBackground());
        assertSame(images[0], key(9).getBackground());
        assertNull(key(0).getDrawable());
        // Null removes the backgrounds and brings back the resource images.
        keypad.setKeyboardNumDrawableArr(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(key(0).getBackground());
        assertEquals(R.drawable.num_button1, image(0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sevenSlideTextRedrawsWithWalkingHighlight() throws Exception {
        ISevenSlideTextView text = show(new ISevenSlideTextView(activity, null));
        Bitmap first = draw(text);
        // Checks two redraws in a row: one within 100 ms of showing, then another within the next
        // 50 ms.
        for (int ms : new int[] {100, 50}) {
            shadowOf(text).clearWasInvalidated();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
            assertTrue(shadowOf(text).wasInvalidated());
        }
        Thread.sleep(60); // the highlight steps by the wall clock
        assertFalse(first.sameAs(draw(text)));
    }

    @Test
    public void sevenSlideTextLightsBothNeighboursUpToTheLastCharacter() {
        ISevenSlideTextView text = show(new ISevenSlideTextView(activity, null));
        ReflectionHelpers.setField(text, "charIndex", 14); // the c of "unlock"
        List<String> drawn = new ArrayList<>();
        // This canvas records each drawText string instead of painting it.
        text.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String string, float x, float y, Paint paint) {
                drawn.add(string);
            }
        });
        // The full text is drawn first, then the highlighted characters. Index 14 is c, and its
        // neighbours are o at 13 and k at 15; k is the last of the 16 characters, so both
        // neighbours are drawn.
        assertEquals(Arrays.asList(">Slide to unlock", "c", "o", "k"), drawn);
    }

    static Bitmap draw(View text) {
        // The view must already be laid out with a non-zero size, since createBitmap rejects a
        // width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888);
        text.draw(new Canvas(bitmap));
        return bitmap;
    }
}
