package com.galronor.fingerprintlockscreen;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * The index of the picked item is stored as the lock style, so list order must match style
 * numbers.
 */
class StylePickDialogListener implements DialogInterface.OnClickListener {
    final SettingActivity settingActivity;

    StylePickDialogListener(SettingActivity settingActivity1) {
        settingActivity = settingActivity1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        settingActivity.settings.setLockStyle(i);
        dialoginterface.dismiss();
        // Opens the preview after the new style is saved, so the preview shows the chosen style.
        settingActivity.startActivity(new Intent(settingActivity, PreviewActivity.class));
    }
}
