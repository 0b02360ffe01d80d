/*
 * Receives the hit count from ScanLineView on release. An exact match with the lock view's
 * scanningTimes starts the unlock animation; any other count plays the denied sound.
 */
package com.galronor.fingerprintlockscreen.view;

import com.peltatec.appuilib.util.ArgCallback;
import com.galronor.fingerprintlockscreen.LockUtil;
import com.galronor.fingerprintlockscreen.R;

class ScanResultHandler implements ArgCallback {
    final FingerprintLockView lockView;

    public Void onScanResult(Integer hitCount) {
        // The Integer is unboxed for the comparison, so with 3 scanning times both 2 and 4 hits
        // are denied.
        if (lockView.scanningTimes == hitCount)
            lockView.startUnlockAnimation();
        else
            LockUtil.playSound(lockView.getContext(), R.raw.denied);
        return null;
    }

    @Override
    public Object call(Object obj) {
        return onScanResult((Integer) obj);
    }

    ScanResultHandler(FingerprintLockView lockView) {
        super();
        this.lockView = lockView;
    }
}
