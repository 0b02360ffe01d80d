/*
 * Launches PreviewActivity as the app's lock screen when the screen turns off, unless a call is in
 * progress or KeyguardService's keyguardEnabled flag is false. Screen-on broadcasts are received
 * but change nothing.
 */
package com.galronor.fingerprintlockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.peltatec.appuilib.util.LogUtil;

class ScreenStateReceiver extends BroadcastReceiver {
    final KeyguardService service;

    ScreenStateReceiver(KeyguardService service) {
        super();
        this.service = service;
    }

    public void onReceive(Context context, Intent intent) {
        Log.d("DEBUG", "mScreenChanged: " + intent.getAction());
        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            LogUtil.log("enable: " + service.keyguardEnabled);
            if (!service.isCalling && service.keyguardEnabled) {
                Intent lockIntent = new Intent();
                lockIntent.setClass(context, PreviewActivity.class);
                // Starting an activity from a context that is not an activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(lockIntent);
            }
        }
    }
}
