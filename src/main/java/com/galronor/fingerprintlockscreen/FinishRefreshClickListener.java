/*
 * Click handler that does nothing unless finishAfter is true; then it finishes MainActivity, shows
 * an interstitial and starts loading the next one.
 */
package com.galronor.fingerprintlockscreen;

import android.view.View;

class FinishRefreshClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    @Override
    public void onClick(View view) {
        if (finishAfter) {
            // finish only schedules the close, so the two ad calls after it still run on the
            // activity.
            mainActivity.finish();
            mainActivity.showInterstitial();
            mainActivity.loadInterstitialAd();
        }
    }

    private final boolean finishAfter;

    FinishRefreshClickListener(MainActivity mainActivity, boolean finishAfter) {
        this.mainActivity = mainActivity;
        this.finishAfter = finishAfter;
    }
}
