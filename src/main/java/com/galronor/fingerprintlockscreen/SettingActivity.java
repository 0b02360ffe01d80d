/*
 * Settings screen for the lock: turning it on or off, unlock sound and vibration, fingerprint
 * scanning times, lock style and clock format. Each control writes straight to AppSettings.
 * Toggling the lock also sends KeyguardService an intent to suppress or restore the system
 * keyguard. onCreate calls the BaseActivity hooks in the order bindViews, refreshViews,
 * bindClickListeners, because refreshViews needs both the bound views and settings.
 */
package com.galronor.fingerprintlockscreen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.peltatec.appuilib.BaseActivity;
import com.peltatec.appuilib.view.SwitchView;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    SwitchView lockEnableSwitch;
    SwitchView soundSwitch;
    SwitchView vibrateSwitch;
    TextView scanningTimesText;
    TextView timeFormatText;

    AppSettings settings;

    /**
     * Shows a single-choice dialog with the current index preselected. The listener receives the
     * chosen index, and Cancel just closes the dialog.
     */
    private void showChoiceDialog(String title, String[] choices, int index, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(choices, index, listener);
        builder.setTitle(title);
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }

    /**
     * Turning the app lock on means disabling the system keyguard, so the actions are reversed:
     * true sends the disable action and false sends the enable action.
     */
    private void updateSysKeyguard(boolean enable) {
        Intent intent;
        if(enable)
            intent = new Intent("com.lock.action_disable_sys_keyguard");
        else
            intent = new Intent("com.lock.action_enable_sys_keyguard");
        intent.setClass(this, KeyguardService.class);
        startService(intent);
    }

    final void updateTimeFormatText() {
        // Format 0 shows 12-Hour; any other value shows 24-Hour.
        String text = settings.getTimeFormat() == 0 ? "12-Hour" : "24-Hour";
        timeFormatText.setText(text);
    }

    private void showScanningTimesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Set scanning times");
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_dialog_scanning_times, null);
        SeekBar sb = (SeekBar) view.findViewById(R.id.dialog_sb);
        TextView tv = (TextView) view.findViewById(R.id.dialog_times);
        sb.setOnSeekBarChangeListener(new SeekBarTextListener(this, tv));
        int scanTimes = settings.getScanningTimes();
        tv.setText(scanTimes +"");
        // The seek bar counts from 0 while the scanning count starts at 1, so a stored 3 places
        // the thumb at 2.
        sb.setProgress(scanTimes - 1);


        builder.setView(view);
        builder.setNegativeButton("Cancel", null);
        builder.setPositiveButton("Yes", new ScanTimesDialogListener(this, tv));
        builder.create().show();
    }

    @Override
    protected void bindViews() {
        lockEnableSwitch = (SwitchView) findViewById(R.id.switch_lock_enable);
        soundSwitch = (SwitchView)findViewById(R.id.switch_lock_sound);
        vibrateSwitch = (SwitchView)findViewById(R.id.switch_lock_vibrate);
        scanningTimesText = (TextView)findViewById(R.id.scanning_times_tv);
        timeFormatText = (TextView)findViewById(R.id.curr_time_format);
    }

    @Override
    protected void refreshViews() {
        boolean enable = settings.isLockEnabled();
        boolean sound = settings.isUnlockSound();
        boolean vibrate = settings.isUnlockVibrate();
        lockEnableSwitch.setChecked(enable);
        soundSwitch.setChecked(sound);
        vibrateSwitch.setChecked(vibrate);
        int times = settings.getScanningTimes();
        scanningTimesText.setText(times + "");
        updateTimeFormatText();
    }

    @Override
    protected void bindClickListeners() {
        findViewById(R.id.item_lock_style).setOnClickListener(this);
        findViewById(R.id.item_scanning_times_setting).setOnClickListener(this);
        findViewById(R.id.switch_lock_enable).setOnClickListener(this);
        findViewById(R.id.switch_lock_sound).setOnClickListener(this);
        findViewById(R.id.switch_lock_vibrate).setOnClickListener(this);
        findViewById(R.id.item_time_format).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.item_scanning_times_setting) {
            showScanningTimesDialog();
        } else if(v.getId() == R.id.item_lock_style) {
            int current = settings.getLockStyle();
            showChoiceDialog("Lock Style", new String[]{"Style1", "Style2"}, current, new StylePickDialogListener(this));
        } else if(v.getId() == R.id.switch_lock_enable) {
            // The new state is the opposite of the switch's current state. It is saved first and
            // then shown on the switch, so the switch and AppSettings agree. The sound and
            // vibration switches follow the same steps.
            boolean checked = !lockEnableSwitch.isChecked();
            settings.setLockEnabled(checked);
            ((SwitchView)v).setChecked(checked);
            // Runs after the setting is saved, so KeyguardService's flag follows the stored
            // choice.
            updateSysKeyguard(checked);
        } else if(v.getId() == R.id.switch_lock_sound) {
            boolean checked = !soundSwitch.isChecked();
            settings.setUnlockSound(checked);
            soundSwitch.setChecked(checked);
            // Plays the unlock sound as a sample. When sound has just been turned off,
            // playUnlockSound reads the saved false and stays silent.
            LockUtil.playUnlockSound(getApplicationContext());
        } else if(v.getId() == R.id.switch_lock_vibrate) {
            boolean checked = !vibrateSwitch.isChecked();
            settings.setUnlockVibrate(checked);
            vibrateSwitch.setChecked(checked);
            // In the same way, the 30 ms sample vibration only fires when vibration has just been
            // turned on.
            LockUtil.vibrate(getApplicationContext(), 30);
        } else if(v.getId() == R.id.item_time_format) {
            int current = settings.getTimeFormat();
            showChoiceDialog("Time Format", new String[]{"12-Hour", "24-Hour"}, current, new OptionDialogListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // settings must be assigned before refreshViews reads from it.
        settings = AppSettings.getInstance();
        bindViews();
        refreshViews();
        bindClickListeners();
    }
}
