/*
 * Clears KeyguardService's isCalling flag for any message it gets. CallStateReceiver posts one
 * five seconds after a call goes idle.
 */
package com.galronor.fingerprintlockscreen;

import android.os.Handler;
import android.os.Message;

class DelayHandler extends Handler {
    final KeyguardService service;

    DelayHandler(KeyguardService service) {
        super();
        this.service = service;
    }

    public void handleMessage(Message message) {
        service.isCalling = false;
    }
}
