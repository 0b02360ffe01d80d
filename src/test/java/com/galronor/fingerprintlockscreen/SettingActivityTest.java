/*
 * Robolectric tests for the settings screen. Each test may first write values into the shared
 * AppSettings, then opens SettingActivity through `open()`, which reads those values while it is
 * created. The tests then click switches, list pickers and the scan-count dialog, and check both
 * the saved setting and the visible text. They also check side effects: service actions sent to
 * KeyguardService, a one-time sound and a vibration, and a launch of PreviewActivity. The defaults
 * they rely on are lock, sound and vibration on, and three scans.
 */
package com.galronor.fingerprintlockscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.SeekBar;
import android.widget.TextView;

import com.peltatec.appuilib.view.SwitchView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Set by `open()`; helpers that find views need `open()` to have run first.
     */
    SettingActivity activity;
    AppSettings settings;

    @Before
    public void setUp() {
        AppStatics.reset();
        // Fetched after the reset so the tests and the activity share the same freshly reset
        // instance.
        settings = AppSettings.getInstance();
    }

    private void open() {
        activity = Robolectric.setupActivity(SettingActivity.class);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean checked(int id) {
        return ((SwitchView) activity.findViewById(id)).isChecked();
    }

    @Test
    public void opensWithSavedValues() {
        settings.setLockEnabled(false);
        settings.setUnlockSound(false);
        settings.setScanningTimes(5);
        settings.setTimeFormat(0);
        // Values are saved before opening because the screen reads them only on creation; time
        // format 0 is shown as "12-Hour".
        open();
        assertFalse(checked(R.id.switch_lock_enable));
        assertFalse(checked(R.id.switch_lock_sound));
        assertEquals("5", text(R.id.scanning_times_tv));
        assertEquals("12-Hour", text(R.id.curr_time_format));
    }

    @Test
    public void lockSwitchSavesAndTellsService() {
        open();
        click(R.id.switch_lock_enable);
        // Lock is on by default, so the first click turns it off; `||` requires both the saved
        // flag and the switch to be false.
        assertFalse(settings.isLockEnabled() || checked(R.id.switch_lock_enable));
        Intent intent = shadowOf(activity).getNextStartedService();
        assertEquals(KeyguardService.class.getName(), intent.getComponent().getClassName());
        // Turning the app lock off sends the enable action for the system keyguard, and turning it
        // back on sends the disable action.
        assertEquals("com.lock.action_enable_sys_keyguard", intent.getAction());
        click(R.id.switch_lock_enable);
        assertTrue(settings.isLockEnabled());
        assertEquals("com.lock.action_disable_sys_keyguard", shadowOf(activity).getNextStartedService().getAction());
    }

    @Test
    public void soundAndVibrationOnlyWhenJustTurnedOn() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each MediaPlayer created is recorded, so an empty list proves no sound was even
        // prepared.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Gives every data source default media info so the player can be prepared without a real
        // file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        open();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        click(R.id.switch_lock_sound);
        click(R.id.switch_lock_vibrate);
        // Both switches start on, so these clicks turn them off and must play nothing and not
        // vibrate.
        assertFalse(settings.isUnlockSound() || settings.isUnlockVibrate());
        assertTrue(players.isEmpty());
        assertFalse(shadowOf(vibrator).isVibrating());
        click(R.id.switch_lock_sound);
        click(R.id.switch_lock_vibrate);
        assertTrue(settings.isUnlockSound() && settings.isUnlockVibrate());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // Turning each switch on gives one preview: the player reaches STARTED and the vibrator
        // runs for 30 ms.
        assertEquals(30, shadowOf(vibrator).getMilliseconds());
    }

    private void scanDialog(int button) {
        click(R.id.item_scanning_times_setting);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((SeekBar) dialog.findViewById(R.id.dialog_sb)).setProgress(6);
        // The shown count is progress plus one, so progress 6 reads "7".
        assertEquals("7", ((TextView) dialog.findViewById(R.id.dialog_times)).getText().toString());
        dialog.getButton(button).performClick();
        // Runs the posts queued by the button so the screen text is updated before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scanningTimesDialogSavesOnYesOnly() {
        open();
        scanDialog(AlertDialog.BUTTON_NEGATIVE);
        // Cancelling keeps the default of 3 both in settings and on screen.
        assertEquals(3, settings.getScanningTimes());
        assertEquals("3", text(R.id.scanning_times_tv));
        scanDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(7, settings.getScanningTimes());
        assertEquals("7", text(R.id.scanning_times_tv));
    }

    private void pick(int item, int index) {
        click(item);
        // Clicks list row `index` with no row view, which is enough for the picker's click
        // listener.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, index, index);
    }

    @Test
    public void styleAndTimeFormatPickers() {
        open();
        pick(R.id.item_lock_style, 1);
        assertEquals(1, settings.getLockStyle());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Choosing a style also opens PreviewActivity to show the new lock screen.
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        pick(R.id.item_time_format, 0);
        assertEquals(0, settings.getTimeFormat());
        assertEquals("12-Hour", text(R.id.curr_time_format));
    }
}
