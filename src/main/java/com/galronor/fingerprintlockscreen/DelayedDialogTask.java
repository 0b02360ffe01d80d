/*
 * Shows MainActivity's rate dialog in its non-exit form. MainActivity posts this task 500 ms after
 * launch for users who have not rated.
 */
package com.galronor.fingerprintlockscreen;

class DelayedDialogTask implements Runnable {
    final MainActivity activity;

    DelayedDialogTask(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.showExitDialog(false);
    }
}
