package com.galronor.fingerprintlockscreen;

import android.content.DialogInterface;
import android.widget.TextView;

/**
 * Stores the number in the label, not the seek bar progress. The stored value is therefore
 * progress plus one.
 */
class ScanTimesDialogListener implements DialogInterface.OnClickListener {
    final SettingActivity settingActivity;

    ScanTimesDialogListener(SettingActivity settingActivity, TextView valueText) {
        this.settingActivity = settingActivity;
        this.valueText = valueText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Needs the label to hold a plain integer, as SeekBarTextListener writes. Other text makes
        // Integer.parseInt throw NumberFormatException.
        int times = Integer.parseInt(valueText.getText().toString());
        settingActivity.settings.setScanningTimes(times);
        settingActivity.scanningTimesText.setText("" + times);
    }

    private final TextView valueText;
}
