package com.galronor.fingerprintlockscreen;

import com.peltatec.appuilib.model.PromotionApp;
import com.peltatec.appuilib.util.Callback;
import com.peltatec.appuilib.util.MarketHelper;

class AdLinkCallback implements Callback {
    final MainActivity activity;

    AdLinkCallback(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public Object call(Object obj) {
        // The argument must be a PromotionApp; null is ignored.
        return openAdLink((PromotionApp) obj);
    }

    public Void openAdLink(PromotionApp adwrapper) {
        if (adwrapper != null)
            MarketHelper.openLink(activity, adwrapper.link);
        return null;
    }
}
