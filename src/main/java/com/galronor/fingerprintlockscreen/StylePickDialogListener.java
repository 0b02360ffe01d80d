/*
 * Saves the picked list index as the lock style, closes the dialog and opens PreviewActivity.
 */
package com.galronor.fingerprintlockscreen;

import android.content.DialogInterface;
import android.content.Intent;

class StylePickDialogListener implements DialogInterface.OnClickListener {
    final SettingActivity settingActivity;

    StylePickDialogListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The style is committed before PreviewActivity starts, so it is already stored by then.
        settingActivity.settings.setLockStyle(which);
        dialog.dismiss();
        settingActivity.startActivity(new Intent(settingActivity, PreviewActivity.class));
    }
}
