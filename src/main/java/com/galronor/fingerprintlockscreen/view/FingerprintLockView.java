/*
 * Lock-screen view that shows the time as digit images plus date and weekday text, and unlocks
 * after a scan gesture. The constructor inflates the layout, binds the views, draws the time,
 * routes ScanLineView results to ScanResultHandler and registers a TimeChangeReceiver for time
 * tick, time change, time-zone and locale broadcasts. A release whose hit count equals the saved
 * scanning times starts the unlock chain. DiskLayout grows, and at its halfway point
 * UnlockCallback starts DiskView growing. When DiskView finishes, FinishDelayRunnable runs after
 * 100 ms and calls finishUnlock, which unlocks or closes the activity, then plays a sound and
 * vibrates.
 */
package com.galronor.fingerprintlockscreen.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galronor.fingerprintlockscreen.AppSettings;
import com.galronor.fingerprintlockscreen.LockUtil;
import com.galronor.fingerprintlockscreen.R;

import java.util.Calendar;

public class FingerprintLockView extends LockScreenViewBase {
    /**
     * Indexed by a single digit from 0 to 9. The hour and minute splits in updateTime stay in that
     * range, since hour/10 is at most 2.
     */
    private static final int digitDrawables[] = {
            R.drawable.num0, R.drawable.num1,
            R.drawable.num2, R.drawable.num3,
            R.drawable.num4, R.drawable.num5,
            R.drawable.num6, R.drawable.num7,
            R.drawable.num8, R.drawable.num9
    };

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {
        // A stopped view registers again and catches up on the time it missed.
        if (!timeReceiverRegistered) {
            registerTimeReceiver();
            updateTime();
        }
    }

    @Override
    public void onStop() {
        // unregisterReceiver throws when the receiver is not registered, so onStop must run once
        // per registration: at construction and at each onStart after a stop.
        getContext().unregisterReceiver(timeReceiver);
        timeReceiverRegistered = false;
        scanLineView.stopScan();
    }

    boolean timeReceiverRegistered = false;

    int lastHourValue = 0;
    int lastMinuteValue = 0;
    int lastDateValue = 0;
    int lastWeekValue = 0;

    boolean visible = true;
    int scanCount = 0;
    /**
     * Reloaded from AppSettings on each updateTime; ScanResultHandler compares it with the scan's
     * hit count.
     */
    int scanningTimes = 3;
    ImageView hourTenView;
    ImageView hourOneView;
    ImageView minTenView;
    ImageView minOneView;
    TextView dateText;
    TextView weekText;
    View timeLayout;
    View dateLayout;
    DiskView diskView;
    DiskLayout diskLayout;
    ScanLineView scanLineView;
    Calendar calendar;

    /**
     * inJustDecodeBounds reads only the image dimensions, so no pixels are loaded; the result
     * sizes the digit views on small screens.
     */
    private ImageSize getImageSize(int drawableId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        ImageSize size = new ImageSize(this);
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), drawableId, options);
        size.width = options.outWidth;
        size.height = options.outHeight;
        return size;
    }

    private void setDigit(ImageView numberImageView, int n) {
        numberImageView.setImageResource(digitDrawables[n]);
    }

    private void bindViews() {
        timeLayout = findViewById(R.id.time_layout);
        dateLayout = findViewById(R.id.date_layout);
        hourTenView = (ImageView) findViewById(R.id.hour_ten);
        hourOneView = (ImageView) findViewById(R.id.hour_one);
        minTenView = (ImageView) findViewById(R.id.min_ten);
        minOneView = (ImageView) findViewById(R.id.min_one);
        dateText = (TextView) findViewById(R.id.date);
        weekText = (TextView) findViewById(R.id.week);
        diskView = (DiskView) findViewById(R.id.scanning_disk);
        diskLayout = (DiskLayout) findViewById(R.id.disk_layout);
        scanLineView = (ScanLineView) findViewById(R.id.scanning_ray);
        // adjust for small screen
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // On screens 480 px wide or less, each digit is shrunk to 80% of the num0 image, so
        // 100x150 becomes 80x120. One params object is shared by all four digit views. The time
        // block's top margin becomes 20 dp and the date block's becomes 0.
        if(dm.widthPixels <= 480) {
            ImageSize is = getImageSize(R.drawable.num0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)(is.width * 0.8) , (int)(is.height * 0.8));
            hourTenView.setLayoutParams(lp);
            hourOneView.setLayoutParams(lp);
            minTenView.setLayoutParams(lp);
            minOneView.setLayoutParams(lp);
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) timeLayout.getLayoutParams();
            rlp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,dm);
            timeLayout.setLayoutParams(rlp);
            rlp = (RelativeLayout.LayoutParams) dateLayout.getLayoutParams();
            rlp.topMargin = 0;
            dateLayout.setLayoutParams(rlp);
        }
    }

    final void updateTime() {
        // Reloading here means a changed scan count takes effect at the next time update.
        scanningTimes = AppSettings.getInstance().getScanningTimes();
        Time time = LockUtil.currentTime();
        String date = LockUtil.formatDate();
        String week = LockUtil.currentWeekDay();
        int format = AppSettings.getInstance().getTimeFormat();
        int hour = time.hour;
        // Hours above 12 are converted and hour 0 shows 12; hour 12 stays 12 and 15:07 shows 03
        // 07.
        if(format == 0 && hour > 12)
            hour = hour - 12;
        else if(format == 0 && hour == 0)
            hour = 12;
        // Any format other than 0 keeps 24-hour values, so 15:07 shows 15 07.
        setDigit(hourTenView, hour / 10);
        setDigit(hourOneView, hour % 10);
        // Both branches give the same digit, because minute/10 is already 0 for minutes under 10.
        if (time.minute > 9)
            setDigit(minTenView, time.minute / 10);
        else
            setDigit(minTenView, 0);
        setDigit(minOneView, time.minute % 10);
        dateText.setText(date);
        weekText.setText(week);
    }

    /**
     * Field initialisers run before the constructor body, so the receiver exists when the
     * constructor registers it.
     */
    private final BroadcastReceiver timeReceiver = new TimeChangeReceiver(this);

    public FingerprintLockView(Context context) {
        this(context, null);
    }

    public FingerprintLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before bindViews looks up its children, and bindViews must
        // run before updateTime writes to them.
        LayoutInflater.from(context).inflate(R.layout.layout_fingerprint_lock_view1, this);
        bindViews();
        updateTime();
        setupScanListener();
        // Registering sets timeReceiverRegistered, so onStart skips registration until onStop
        // clears it.
        registerTimeReceiver();
    }

    private void registerTimeReceiver() {
        IntentFilter timeFilter = new IntentFilter();
        timeFilter.addAction(Intent.ACTION_TIME_TICK);
        timeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        timeFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        getContext().registerReceiver(timeReceiver, timeFilter);
        timeReceiverRegistered = true;
    }

    private void setupScanListener() {
        scanLineView.setOnScanedListener(new ScanResultHandler(this));
    }

    boolean unlocking = false;

    final void startUnlockAnimation() {
        diskLayout.startExpanding(new UnlockCallback(this));
    }

    final void finishUnlock() {
        // lockManager and activity come from LockScreenViewBase. The lock manager is used when
        // both are set; if neither is set, only the sound and vibration happen.
        if (lockManager != null)
            lockManager.unlock();
        else if (activity != null)
            activity.finish();
        LockUtil.playUnlockSound(getContext());
        LockUtil.vibrate(getContext(), 30);
    }
}
