/*
 * Click handler for a rating prompt: it records in RatePreferences that the user rated, calls
 * MarketHelper.rate, and closes MainActivity only when finishAfter was true at construction.
 */
package com.galronor.fingerprintlockscreen;

import android.view.View;

import com.peltatec.appuilib.util.MarketHelper;
import com.peltatec.lockscreenbase.RatePreferences;

class FinishOnClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    @Override
    public void onClick(View view) {
        // The flag is marked before the market call, so it is saved no matter what that call does.
        RatePreferences.getInstance(mainActivity).markRated();
        MarketHelper.rate(mainActivity);
        if (finishAfter)
            mainActivity.finish();
    }

    private final boolean finishAfter;

    FinishOnClickListener(MainActivity mainActivity, boolean finishAfter) {
        this.mainActivity = mainActivity;
        this.finishAfter = finishAfter;
    }
}
