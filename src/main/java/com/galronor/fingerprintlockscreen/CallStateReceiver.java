/*
 * Keeps KeyguardService's isCalling flag current from outgoing-call and phone-state broadcasts,
 * and ScreenStateReceiver reads that flag to skip the lock screen during a call. Ringing and
 * off-hook set the flag at once. Idle clears it and also queues a message on the service's
 * delayHandler that clears it again five seconds later.
 */
package com.galronor.fingerprintlockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.peltatec.appuilib.util.LogUtil;

class CallStateReceiver extends BroadcastReceiver {
    final KeyguardService service;

    CallStateReceiver(KeyguardService service) {
        super();
        this.service = service;
    }

    public void onReceive(Context context, Intent intent) {
        // A new call cancels the clear still pending from the last call's end.
        service.delayHandler.removeMessages(0);
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            LogUtil.log("ACTION_NEW_OUTGOING_CALL");
            service.isCalling = true;
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Phone-state broadcasts are read through the current call state, not the intent's
            // extras. A state outside these three cases leaves the flag as it was.
            switch (telephonyManager.getCallState()) {
                case TelephonyManager.CALL_STATE_IDLE:
                    LogUtil.log("CALL_STATE_IDLE");
                    service.isCalling = false;
                    // Posts message 0 to run 5000 ms later. DelayHandler then sets isCalling to
                    // false whatever the message holds.
                    service.delayHandler.sendEmptyMessageDelayed(0, 5000L);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    LogUtil.log("CALL_STATE_OFFHOOK");
                    service.isCalling = true;
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    LogUtil.log("CALL_STATE_RINGING");
                    service.isCalling = true;
                    break;
            }
        }
    }
}
