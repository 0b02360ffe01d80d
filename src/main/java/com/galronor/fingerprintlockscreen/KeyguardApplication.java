/*
 * Creates a Handler bound to the main looper in onCreate and shares it through a static getter.
 * getMainHandler returns null until the application's onCreate has run.
 */
package com.galronor.fingerprintlockscreen;

import android.os.Handler;
import android.os.Looper;

import com.peltatec.appuilib.BaseApplication;
import com.peltatec.appuilib.util.LogUtil;

public class KeyguardApplication extends BaseApplication {
    private static Handler mainHandler;

    public static Handler getMainHandler() {
        return mainHandler;
    }

	@Override
    public void onCreate() {
        super.onCreate();
        mainHandler = new Handler(Looper.getMainLooper());
        LogUtil.log("KeyguardApplication onCreate");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LogUtil.log("KeyguardApplication onTerminate");
    }
}
