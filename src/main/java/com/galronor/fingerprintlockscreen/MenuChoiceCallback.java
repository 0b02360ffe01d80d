/*
 * Handles the menu result of the exit recommendation dialog. Choice 1 finishes MainActivity and
 * shows the interstitial, choice 2 opens the developer's store listing, and any other value does
 * nothing.
 */
package com.galronor.fingerprintlockscreen;

import com.peltatec.appuilib.util.ArgCallback;
import com.peltatec.appuilib.util.MarketHelper;

class MenuChoiceCallback implements ArgCallback {
    final MainActivity activity;

    MenuChoiceCallback(MainActivity activity) {
        this.activity = activity;
    }

    public Object call(Object obj) {
        return handleMenuChoice((Integer) obj);
    }

    public Void handleMenuChoice(Integer choice) {
        if (choice == 1) {
            activity.finish();
            activity.showInterstitial();
        } else if (choice == 2)
            MarketHelper.showMoreApps(activity, "sampledev");
        return null;
    }
}
