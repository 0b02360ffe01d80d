/*
 * Middle step of the unlock chain. DiskLayout calls it at its halfway point, and it starts
 * DiskView growing with a DiskAnimationCallback that will finish the unlock.
 */
package com.galronor.fingerprintlockscreen.view;

import com.peltatec.appuilib.util.Callback;

class UnlockCallback implements Callback {
    final FingerprintLockView lockView;

    public Void startDiskAnimation() {
        lockView.diskView.startExpanding(new DiskAnimationCallback(this));
        return null;
    }

    @Override
    public Object call() {
        return startDiskAnimation();
    }

    UnlockCallback(FingerprintLockView lockView) {
        super();
        this.lockView = lockView;
    }
}
