/*
 * Home screen of the app. It starts loading an interstitial ad, shows a promotion pager when
 * promoted apps are available, wires up five menu items and starts KeyguardService. A back press
 * opens an exit recommendation dialog when promotions exist. Without promotions, a rated user gets
 * the interstitial and an unrated user gets a rate dialog. DelayedDialogTask, AdLinkCallback,
 * MenuChoiceCallback and the dialog listeners call back into its package-private methods.
 */
package com.galronor.fingerprintlockscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.peltatec.appuilib.util.MarketHelper;
import com.peltatec.appuilib.util.PromotionLoader;
import com.peltatec.appuilib.view.ExitRecommendDialog;
import com.peltatec.appuilib.view.PromotionAppViewPager;
import com.peltatec.appuilib.view.RateDialog;
import com.peltatec.lockscreenbase.RatePreferences;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener {
    PromotionAppViewPager promotionPager;
    List promotionApps;
    InterstitialAd interstitialAd;

    boolean adShown = false;
    boolean adLoaded = false;
    AppSettings lockSettings;

    private Handler uiHandler = new Handler();

    private void bindPromotionView() {
        promotionPager = (PromotionAppViewPager)findViewById(R.id.ad_imageview);
    }

    private void launchActivity(Class activity) {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), activity);
        startActivity(intent);
    }

    /**
     * isExit chooses between the RateDialog form used on a back press and the form shown shortly
     * after launch. The same flag goes to both button listeners, so they can act on it.
     */
    void showExitDialog(boolean isExit) {
        RateDialog dialog ;
        if(isExit) {
            dialog = new RateDialog(this, true);
        } else {
            dialog = new RateDialog(this);
        }
        dialog.setYesListener(new FinishOnClickListener(this, isExit));
        dialog.setLaterListener(new FinishRefreshClickListener(this, isExit));
        dialog.show();
    }

    private void loadPromotion() {
        // The first launch only clears the first-time flag. From the second launch on, an unrated
        // user sees the rate dialog half a second after the screen opens.
        if(AppSettings.getInstance().isFirstTime()) {
            AppSettings.getInstance().setFirstTime(false);
        } else {
            if(!AppSettings.getInstance().isRated()) {
                uiHandler.postDelayed(new DelayedDialogTask(this), 500);
            }
        }
        // Must run after bindPromotionView, because updatePromotionView uses promotionPager.
        promotionApps = PromotionLoader.load(this);
        updatePromotionView();
    }

    private void bindClickListeners() {
        findViewById(R.id.item_lock_preview).setOnClickListener(this);
        findViewById(R.id.item_setting).setOnClickListener(this);
        findViewById(R.id.item_share).setOnClickListener(this);
        findViewById(R.id.item_rate).setOnClickListener(this);
        findViewById(R.id.item_more_app).setOnClickListener(this);
    }

    final void showInterstitial() {
        // Shows the ad only if it has finished loading; otherwise the call does nothing.
        // interstitialAd must already be set by loadInterstitialAd, which onCreate calls first.
        if(interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        interstitialAd.setAdListener(new MainAdListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void updatePromotionView() {
        if(promotionApps != null && promotionApps.size() > 0) {
            // Makes the pager a 2:1 banner, half the screen width tall: on a 1080 px wide screen
            // it is 540 px. The cast assumes the pager sits in a LinearLayout.
            int height = getResources().getDisplayMetrics().widthPixels / 2;
            ((LinearLayout.LayoutParams)promotionPager.getLayoutParams()).height = height;
            promotionPager.bind(this, promotionApps);
            promotionPager.setVisibility(View.VISIBLE);
        } else {
            promotionPager.setVisibility(View.GONE);
        }
    }

    private void startKeyguardService() {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), KeyguardService.class);
        startService(intent);
    }

    @Override
    public void onBackPressed() {
        // If building the exit dialog throws, normal back handling runs instead, so the user can
        // still leave.
        if(promotionApps != null && promotionApps.size() > 0) {
            try {
                ExitRecommendDialog exitDialog = new ExitRecommendDialog(this);
                exitDialog.setApps(promotionApps, new AdLinkCallback(this), new MenuChoiceCallback(this));
                exitDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                super.onBackPressed();
            }
        } else {
            // Without promotions, a rated user sees the interstitial and leaves. An unrated user
            // gets the exit form of the rate dialog instead of leaving right away.
            if(RatePreferences.getInstance(this).isRated()) {
                showInterstitial();
                super.onBackPressed();
            } else {
                showExitDialog(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(R.id.item_lock_preview == v.getId()) {
            Intent intent = new Intent();
            // Passing false for filt_back lets the back key close PreviewActivity here. The
            // screen-off launch sends no extra, so back stays blocked there.
            intent.putExtra("filt_back", false);
            intent.setClass(getApplicationContext(), PreviewActivity.class);
            startActivity(intent);
        } else if(v.getId() == R.id.item_setting) {
            launchActivity(SettingActivity.class);
            showInterstitial();
        } else if(v.getId() == R.id.item_share) {
			MarketHelper.share(this, 
					getResources().getString(R.string.str_share_title), 
					getResources().getString(R.string.str_share_content) + getPackageName());
        } else if(v.getId() == R.id.item_rate) {
            // The rated flag is saved before the market opens, so the delayed rate dialog stops
            // appearing on later launches.
            AppSettings.getInstance().setRated();
            MarketHelper.rate(this);
        } else if(v.getId() == R.id.item_more_app) {
        	MarketHelper.showMoreApps(this, "sampledev");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the interstitial request first, so the ad may be ready by the time settings or a
        // back press try to show it.
        loadInterstitialAd();
        setContentView(R.layout.activity_main);
        lockSettings = AppSettings.getInstance();
        bindPromotionView();
        loadPromotion();
        bindClickListeners();
        // Starting the service on every launch is harmless when it is already running, since only
        // its onStartCommand runs again.
        startKeyguardService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        promotionPager.stopAutoPlay();
    }
}
