/*
 * Hosts the lock screen view, both as the lock shown at screen-off and as a preview from the main
 * menu. It picks the fingerprint view or the clock view from the saved style and passes the
 * activity's lifecycle calls on to that view. The back key is blocked unless the starting intent
 * carries filt_back as false.
 */
package com.galronor.fingerprintlockscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galronor.fingerprintlockscreen.view.FingerprintLockView;
import com.galronor.fingerprintlockscreen.view.LockScreenClockView;
import com.galronor.fingerprintlockscreen.view.LockScreenViewBase;

public class PreviewActivity extends Activity {
    LockScreenViewBase previewView;
    boolean filterBack = true;

    @Override
    public void finish() {
        super.finish();
        // Every finish, whatever triggers it, uses the pull-left transition animations.
        overridePendingTransition(R.anim.pull_left_in_anim, R.anim.pull_left_out_anim);
    }

    @Override
    public void onBackPressed() {
        if(!filterBack) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = AppSettings.getInstance().getLockStyle();
        // Style 0 is the fingerprint view; any other stored value uses the clock view.
        if(style == 0) {
            previewView = new FingerprintLockView(this.getApplicationContext());
        } else {
            previewView = new LockScreenClockView(this.getApplicationContext());
        }
        setContentView(previewView);
        previewView.setActivityInstance(this);
        Intent intent = getIntent();
        // An intent without the extra, such as the screen-off launch, keeps filterBack true, so
        // back does nothing.
        filterBack = intent.getBooleanExtra("filt_back", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        previewView.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        previewView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        previewView.onResume();
    }
}
