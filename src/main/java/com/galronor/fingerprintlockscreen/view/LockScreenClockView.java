/*
 * Shows a digital clock with date and weekday above a fingerprint disk, and runs the
 * scan-and-unlock gesture. A broadcast receiver redraws the digits each minute and on clock, zone
 * or locale changes; it is registered in the constructor and onStart and dropped in onStop.
 * Touches on the outer disk start a tick loop in ScanTickHandler whose steps move the scan ray
 * layout by scrollPos and count downward sweeps in unlockCount, and resetScroll stops it. A
 * matching count plays the disk animations, whose end calls onUnlock.
 */
package com.galronor.fingerprintlockscreen.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galronor.fingerprintlockscreen.AppSettings;
import com.galronor.fingerprintlockscreen.LockUtil;
import com.galronor.fingerprintlockscreen.R;

import java.util.Calendar;

public class LockScreenClockView extends LockScreenViewBase
{

	/**
	 * Indexed by the digit itself, so setDigit accepts only 0 to 9; the hour and minute tens and
	 * ones passed to it stay in that range.
	 */
	private static final int[] digitResIds = { R.drawable.num0, R.drawable.num1, R.drawable.num2, R.drawable.num3,
			R.drawable.num4, R.drawable.num5, R.drawable.num6, R.drawable.num7, R.drawable.num8, R.drawable.num9,
	};
	ImageView hourTensView, hourOnesView, minTensView, minOnesView;
	TextView dateView, weekView;
	Calendar calendar;
	View diskOutsideView;
	View diskInsideView;
	View scanRayLayout;

	int diskSize = 0;
	/**
	 * Depth of the sweep: scrollPos runs between 0 and -ringOffset before the ray turns.
	 */
	int ringOffset = 0;
	/**
	 * Resting scroll of the ray layout; being negative, it shifts the ray content down.
	 */
	int scrollStart = 0;

	/**
	 * Offset of the current sweep from scrollStart, changed by one tickInterval each tick.
	 */
	int scrollPos = 0;
	/**
	 * True while scrollPos is falling, that is while the ray moves down.
	 */
	boolean scrollingDown = true;
	/**
	 * Down sweeps counted since the last press, compared with unlockTarget on release.
	 */
	int unlockCount = 0;

	/**
	 * Replaced from AppSettings each time updateTime runs.
	 */
	int unlockTarget = 3;

	private final BroadcastReceiver timeReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(final Context context, final Intent intent)
		{
			updateTime();
		}
	};

	/**
	 * Set once the current down sweep has counted, so it counts only once; cleared when the ray
	 * turns down again.
	 */
	boolean scrollTriggered = false;
	/**
	 * Lets onStart register the receiver again only after onStop has dropped it.
	 */
	boolean timeReceiverRegistered = false;

	/**
	 * Each message with what 0 on this handler runs one scan step.
	 */
	Handler tickHandler = new ScanTickHandler(this);

	public LockScreenClockView(final Context context)
	{
		this(context, null);
	}

	public LockScreenClockView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		// Children must be inflated before initViews looks them up, and initViews must fill the
		// digit fields before updateTime writes to them.
		LayoutInflater.from(context).inflate(R.layout.layout_fingerprint_lock_view2, this);
		initViews();
		updateTime();
		setTouchListener();
		registerTimeReceiver();
	}

	private DiskImageSize loadImageSize(int resid)
	{
		BitmapFactory.Options o = new BitmapFactory.Options();
		DiskImageSize is = new DiskImageSize(this);
		// Only the bounds are decoded, so no bitmap is allocated and just outWidth and outHeight
		// are filled.
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), resid, o);
		is.width = o.outWidth;
		is.height = o.outHeight;
		return is;
	}

	private void setDigit(ImageView iv, int i)
	{
		iv.setImageResource(digitResIds[i]);
	}

	private void initViews()
	{
		hourTensView = (ImageView) findViewById(R.id.hour_ten);
		hourOnesView = (ImageView) findViewById(R.id.hour_one);
		minTensView = (ImageView) findViewById(R.id.min_ten);
		minOnesView = (ImageView) findViewById(R.id.min_one);
		dateView = (TextView) findViewById(R.id.date);
		weekView = (TextView) findViewById(R.id.week);
		diskOutsideView = findViewById(R.id.disk_outside);
		diskInsideView = findViewById(R.id.disk_inside);
		scanRayLayout = findViewById(R.id.scanning_ray_layout);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		int w = dm.widthPixels;
		LinearLayout.LayoutParams digitsParam;

		// Shrink the digits on small screens
		if (w <= 480)
		{
			// The size of num0 is applied to all four digits, which share one params object; a 100
			// x 150 digit becomes 80 x 120.
			DiskImageSize is = loadImageSize(R.drawable.num0);
			digitsParam = new LinearLayout.LayoutParams((int) (is.width * 0.8), (int) (is.height * 0.8));
			hourTensView.setLayoutParams(digitsParam);
			hourOnesView.setLayoutParams(digitsParam);
			minTensView.setLayoutParams(digitsParam);
			minOnesView.setLayoutParams(digitsParam);
		}

		// For a 720-pixel-wide screen: diskSize = 576, ringOffset = 576*7/15 = 268 and scrollStart
		// = -576/7 = -82, each division truncating.
		diskSize = w * 4 / 5;
		ringOffset = diskSize * 7 / 15;
		scrollStart = -diskSize / 7;

		LayoutParams diskSizeParam = new RelativeLayout.LayoutParams(diskSize, diskSize);
		// All three views share one params object, so they stay the same size and centred together.
		diskSizeParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		scanRayLayout.setLayoutParams(diskSizeParam);
		diskOutsideView.setLayoutParams(diskSizeParam);
		diskInsideView.setLayoutParams(diskSizeParam);

		// Puts the ray at its resting position; resetScroll returns it here after every gesture.
		scanRayLayout.scrollTo(0, scrollStart);
	}

	final void updateTime()
	{
		// Reading the target here means a changed setting takes effect at the next time update.
		unlockTarget = AppSettings.getInstance().getScanningTimes();
		Time time = LockUtil.currentTime();
		String currentDate = LockUtil.formatDate();
		String currentWeek = LockUtil.currentWeekDay();
		int timeFormat = AppSettings.getInstance().getTimeFormat();

		// In 12-hour mode, 21:07 gives hour 9 and the digits 0 9 : 0 7, 00:30 shows 12:30, and 12
		// stays 12.
		int hour = time.hour;

		// 0 means 12-hour format
		if (timeFormat == 0)
		{
			if (time.hour > 12)
			{
				hour = time.hour - 12;
			}
			else if (time.hour == 0)
			{
				hour = 12;
			}
		}

		// Hours and minutes always use two digits, with a leading zero below 10. In 12-hour mode,
		// hours above 12 are reduced and hour 0 shows 12.
		if (hour > 9)
		{
			setDigit(hourTensView, hour / 10);
		}
		else
		{
			setDigit(hourTensView, 0);
		}
		setDigit(hourOnesView, hour % 10);
		if (time.minute > 9)
		{
			setDigit(minTensView, time.minute / 10);
		}
		else
		{
			setDigit(minTensView, 0);
		}
		setDigit(minOnesView, time.minute % 10);
		dateView.setText(currentDate);
		weekView.setText(currentWeek);
	}

	private void registerTimeReceiver()
	{
		IntentFilter filter = new IntentFilter();
		// TIME_TICK arrives once a minute; the other three actions refresh the digits and the date
		// and weekday text after clock, zone or language changes.
		filter.addAction(Intent.ACTION_TIME_TICK);

		filter.addAction(Intent.ACTION_TIME_CHANGED);
		filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		filter.addAction(Intent.ACTION_LOCALE_CHANGED);
		getContext().registerReceiver(timeReceiver, filter);
		timeReceiverRegistered = true;
	}

	private void setTouchListener()
	{
		diskOutsideView.setOnTouchListener(new DiskTouchListener(this));
	}

	final void startDiskAnimation()
	{
		// Fill-after keeps the outer disk at its final frame; the inner disk follows 100 ms later,
		// and the end of its animation calls onUnlock.
		Animation diskAnim = AnimationUtils.loadAnimation(getContext(), R.anim.disk_outside_anim);
		diskAnim.setFillAfter(true);
		diskOutsideView.startAnimation(diskAnim);

		diskOutsideView.postDelayed(new InsideDiskAnimRunnable(this), 100);

	}

	final void onUnlock()
	{
		// The lock manager is preferred, and the activity is finished only when no manager was
		// set; the sound and vibration run in either case, even when neither is set.
		if (lockManager != null)
		{
			lockManager.unlock();
		}
		else if (activity != null)
		{
			activity.finish();
		}

		LockUtil.playUnlockSound(getContext());
		LockUtil.vibrate(getContext(), 30);

	}

	final void resetScroll()
	{
		// Removing message 0 stops the tick loop before the ray is put back and the sweep state
		// cleared, so the next press begins a new downward sweep from scrollPos 0.
		tickHandler.removeMessages(0);
		scanRayLayout.scrollTo(0, scrollStart);
		diskSize = 0;
		scrollPos = 0;
		scrollingDown = true;
		scrollTriggered = false;
	}

	@Override
	public void onStart()
	{
		// A stopped view registers again and catches up on the time it missed.
		if (!timeReceiverRegistered)
		{
			registerTimeReceiver();
			updateTime();
		}
	}

	@Override
	public void onResume()
	{
	}

	@Override
	public void onStop()
	{
		// Unregistering stops minute updates while stopped, and clearing the flag tells onStart to
		// register again and refresh.
		getContext().unregisterReceiver(timeReceiver);
		timeReceiverRegistered = false;
		// Also stops any scan loop still queued.
		tickHandler.removeMessages(0);
	}


}
