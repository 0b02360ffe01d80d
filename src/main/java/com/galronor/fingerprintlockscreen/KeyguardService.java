/*
 * Runs in the background to suppress the system keyguard while the app's lock is enabled, and to
 * show the app's lock screen when the screen turns off. onCreate registers ScreenStateReceiver and
 * CallStateReceiver, and onDestroy unregisters both. The call receiver maintains isCalling so that
 * the screen receiver skips locking during calls. SettingActivity sends actions that disable or
 * re-enable the system keyguard, and onDestroy always re-enables it.
 */
package com.galronor.fingerprintlockscreen;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.peltatec.appuilib.util.LogUtil;

public class KeyguardService extends Service {
	private KeyguardManager.KeyguardLock keyguardLock;

    /**
     * Written by CallStateReceiver and DelayHandler, and read by ScreenStateReceiver to decide
     * whether to show the lock screen.
     */
    boolean isCalling = false;
    /**
     * Becomes true in disableSystemKeyguard and false in enableSystemKeyguard. ScreenStateReceiver
     * launches the lock screen only while it is true.
     */
    boolean keyguardEnabled = true;

    /**
     * These field initializers pass this to the receivers and the handler before onCreate runs.
     * Their constructors only store the reference.
     */
    private BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
    @SuppressLint("HandlerLeak")
	Handler delayHandler = new DelayHandler(this);
    private BroadcastReceiver callReceiver = new CallStateReceiver(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.log("ISeven KeyguardService onCreate");

        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, screenFilter);

        IntentFilter callFilter = new IntentFilter();
        callFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        callFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        registerReceiver(callReceiver, callFilter);
        
        // The keyguard lock is created once here and reused by both the enable and disable
        // methods, so those methods depend on onCreate having run.
        KeyguardManager keyguardManager = (KeyguardManager)getSystemService(Context.KEYGUARD_SERVICE);
        keyguardManager.inKeyguardRestrictedInputMode();
        keyguardLock = keyguardManager.newKeyguardLock("LockScreen");
        
        // Applies the saved lock setting at startup. When the lock is off, the system keyguard is
        // left alone and keyguardEnabled stays false.
        keyguardEnabled = AppSettings.getInstance().isLockEnabled();
        if(keyguardEnabled)
        	disableSystemKeyguard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(screenReceiver);
        unregisterReceiver(callReceiver);
        enableSystemKeyguard();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.log("ISeven onStartCommand");
        // When a START_STICKY service is recreated after its process was killed, it gets a null
        // intent, which is skipped here.
        if(intent != null) {
            String action = intent.getAction();
            LogUtil.log("action: " + action);
            if(action != null) {
                if (action.equals("com.lock.action_enable_sys_keyguard")) {
                    enableSystemKeyguard();
                } else if (action.equals("com.lock.action_disable_sys_keyguard")) {
                    disableSystemKeyguard();
                } else if(action.equals("com.lock.action_lock_screen")) {
                    // lock requests need no handling here
                } else if(action.equals("com.lock.action_unlock_screen")) {
                    // unlock requests need no handling here
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and re-registers the receivers.
        return START_STICKY;
    }

    private void disableSystemKeyguard() {
        LogUtil.log("iseven disableKeyguard");
        this.keyguardEnabled = true;
        keyguardLock.disableKeyguard();
    }

    private void enableSystemKeyguard() {
        LogUtil.log("iseven enableKeyguard");
        this.keyguardEnabled = false;
        keyguardLock.reenableKeyguard();
    }
}
