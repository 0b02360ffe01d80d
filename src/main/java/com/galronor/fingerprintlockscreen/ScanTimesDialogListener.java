package com.galronor.fingerprintlockscreen;

import android.content.DialogInterface;
import android.widget.TextView;

/**
 * Stores the number in the label, not the seek bar progress. The stored value is therefore
 * progress plus one.
 */
class ScanTimesDialogListener implements android.content.DialogInterface.OnClickListener {
    final SettingActivity settingActivity;

    ScanTimesDialogListener(SettingActivity settingActivity1, TextView textview) {
        settingActivity = settingActivity1;
        valueText = textview;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        // Needs the label to hold a plain integer, as SeekBarTextListener writes. Other text makes
        // Integer.valueOf throw NumberFormatException.
        int j = Integer.valueOf(valueText.getText().toString()).intValue();
        settingActivity.settings.setScanningTimes(j);
        settingActivity.scanningTimesText.setText("" + j);
    }

    private final TextView valueText;
}
