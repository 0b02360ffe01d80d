/*
 * Second step of the unlock chain. When the disk view finishes growing, this callback posts
 * FinishDelayRunnable on the disk view with a 100 ms delay, and that runnable completes the
 * unlock.
 */
package com.galronor.fingerprintlockscreen.view;

import com.peltatec.appuilib.util.Callback;

class DiskAnimationCallback implements Callback {
    final UnlockCallback parent;

    public Void scheduleFinish() {
        parent.lockView.diskView.postDelayed(new FinishDelayRunnable(this), 100L);
        return null;
    }

    @Override
    public Object call() {
        return scheduleFinish();
    }

    DiskAnimationCallback(UnlockCallback parent) {
        super();
        this.parent = parent;
    }
}
