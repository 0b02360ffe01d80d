/*
 * Mirrors a seek bar into a text label as progress plus one, so progress 0 reads 1.
 * ScanTimesDialogListener later parses that label as the scan count.
 */
package com.galronor.fingerprintlockscreen;

import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

class SeekBarTextListener implements SeekBar.OnSeekBarChangeListener {
    final SettingActivity settingActivity;

    SeekBarTextListener(SettingActivity settingActivity, TextView valueText) {
        this.settingActivity = settingActivity;
        this.valueText = valueText;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The +1 keeps the shown count at 1 or more: progress 2 shows 3.
        valueText.setText("" + (progress + 1));
        Log.d("DEBUG", "prog: " + progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Touch start and stop write the same text, so the label is correct even if no progress
        // change fires.
        valueText.setText("" + (seekBar.getProgress() + 1));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        valueText.setText("" + (seekBar.getProgress() + 1));
    }

    private final TextView valueText;
}
