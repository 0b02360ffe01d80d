/*
 * Dialog choice handler that saves the picked item's index as the time format and refreshes the
 * activity's label.
 */
package com.galronor.fingerprintlockscreen;

import android.content.DialogInterface;

class OptionDialogListener implements DialogInterface.OnClickListener {
    final SettingActivity settingActivity;

    OptionDialogListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // which is the list position, so item 0 becomes format 0, the 12-hour display.
        settingActivity.settings.setTimeFormat(which);
        settingActivity.updateTimeFormatText();
    }
}
