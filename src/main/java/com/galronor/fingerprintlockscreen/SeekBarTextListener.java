package com.galronor.fingerprintlockscreen;

import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Shows the seek bar progress plus one, so progress 0 reads as 1. Example: progress 2 shows "3".
 */
class SeekBarTextListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    final SettingActivity settingActivity;

    SeekBarTextListener(SettingActivity settingActivity1, TextView textview) {
        settingActivity = settingActivity1;
        valueText = textview;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        // The label is written on every change, including changes made in code, not just by touch.
        valueText.setText("" + (i + 1));
        Log.d("DEBUG", (new StringBuilder()).append("prog: ").append(i).toString());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
        valueText.setText("" + (seekbar.getProgress() + 1));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        valueText.setText("" + (seekbar.getProgress() + 1));
    }

    private final TextView valueText;
}
