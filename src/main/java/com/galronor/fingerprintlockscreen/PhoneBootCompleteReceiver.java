/*
 * Starts KeyguardService after the system starts up when the lock is enabled. This suppresses the
 * system keyguard again and re-registers the screen-off receiver without the app being opened.
 */
package com.galronor.fingerprintlockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PhoneBootCompleteReceiver extends BroadcastReceiver {
    // 当系统启动完毕
    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppSettings.getInstance().isLockEnabled()) {
            // Starting the service runs its onCreate.
            Intent i = new Intent("com.lock.action_lock_screen");
            i.setClass(context, KeyguardService.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startService(i);
        }
    }

}
