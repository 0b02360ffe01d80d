/*
 * Connects the callback library's untyped call to opening an app's download link from
 * MainActivity. MainActivity hands it to the exit recommendation dialog to handle taps on promoted
 * apps.
 */
package com.galronor.fingerprintlockscreen;

import com.peltatec.appuilib.bean.AppInfo;
import com.peltatec.appuilib.util.ArgCallback;
import com.peltatec.appuilib.util.MarketHelper;

class AdLinkCallback implements ArgCallback {
    final MainActivity activity;

    AdLinkCallback(MainActivity activity) {
        this.activity = activity;
    }

    public Object call(Object obj) {
        // The argument must be an AppInfo; null is ignored.
        return openAdLink((AppInfo) obj);
    }

    public Void openAdLink(AppInfo app) {
        if (app != null)
            MarketHelper.openLink(activity, app.downloadUrl);
        return null;
    }
}
