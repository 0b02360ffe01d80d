/*
 * Stand-in for the ad service's full-screen ad, which is not rebuilt here: loading marks it loaded
 * and tells the listener; showing a loaded ad tells the listener it opened, once, and spends it.
 * Nothing is fetched or drawn.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Here onAdLoaded runs before loadAd returns; the library loads asynchronously and reports
     * later.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null)
            listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            if (listener != null)
                listener.onAdOpened();
        }
    }
}
