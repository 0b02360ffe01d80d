package com.galronor.fingerprintlockscreen;

import android.content.DialogInterface;

/**
 * The picked index becomes the time format. Index 0 must be the 12-hour entry, because the lock
 * view converts only for 0.
 */
class OptionDialogListener implements android.content.DialogInterface.OnClickListener {
    final SettingActivity settingActivity;

    OptionDialogListener(SettingActivity settingActivity1) {
        settingActivity = settingActivity1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        settingActivity.settings.setTimeFormat(i);
        settingActivity.updateTimeFormatText();
    }
}
