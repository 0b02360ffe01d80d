/*
 * Ad callback for MainActivity: it logs load success and failure codes through LogUtil and sets
 * the activity's adShown flag when an ad opens.
 */
package com.galronor.fingerprintlockscreen;

import com.peltatec.appuilib.util.LogUtil;
import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    final MainActivity mainActivity;

    MainAdListener(MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        LogUtil.log("onAdFailedToLoad " + errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        LogUtil.log("onAdLoaded");
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        // Only an opened ad sets the flag; loaded or failed ads leave adShown unchanged.
        mainActivity.adShown = true;
    }
}
