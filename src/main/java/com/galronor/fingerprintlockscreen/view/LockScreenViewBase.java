/*
 * Base layout for lock screen views: it holds the lock manager or activity that a subclass uses to
 * leave the lock screen, and offers empty lifecycle hooks for subclasses to override.
 */
package com.galronor.fingerprintlockscreen.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.peltatec.lockscreenbase.view.LockManager;

public class LockScreenViewBase extends RelativeLayout
{
	/**
	 * Set by setLockMgr; when present, LockScreenClockView.onUnlock uses it in preference to
	 * activity.
	 */
	LockManager lockManager;
	Activity activity;

	public LockScreenViewBase(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void onStart()
	{
	}

	public void onResume()
	{
	}

	public void onStop()
	{
	}

	public void setActivityInstance(Activity act)
	{
		activity = act;
	}

	public void setLockMgr(LockManager lockMgr)
	{
		lockManager = lockMgr;
	}
}
