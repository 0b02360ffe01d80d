/*
 * Stores the app's lock-screen options in a private SharedPreferences file named "settings", with
 * one key per option. Each setter writes its key and commits at once. Each getter returns a fixed
 * default when the key was never written. getInstance lazily builds one shared object from the
 * application instance, while the public constructor lets callers open the same file through other
 * objects. Unwritten defaults: lock enabled, style 0, three scans, time format 1, sound and
 * vibration on, first time true, not rated.
 */
package com.galronor.fingerprintlockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class AppSettings {
	private Context context;
	private SharedPreferences preferences;
	private static AppSettings instance;

	public AppSettings(Context context) {
		this.context = context;
		preferences = this.context.getSharedPreferences("settings",
				Context.MODE_PRIVATE);
	}

	/**
	 * The first call fixes the context for the rest of the process, and later calls return that
	 * same object.
	 */
	public static AppSettings getInstance() {
		if (instance == null)
			instance = new AppSettings(KeyguardApplication.getInstance());
		return instance;
	}

	public void setLockStyle(int style) {
		Editor editor = preferences.edit();
		editor.putInt("lock_style", style);
		// commit writes synchronously, so the value is stored before the setter returns.
		editor.commit();
	}

	public void setLockEnabled(boolean enabled) {
		Editor editor = preferences.edit();
		editor.putBoolean("lock_enable", enabled);
		editor.commit();
	}

	public void setScanningTimes(int times) {
		Editor editor = preferences.edit();
		editor.putInt("scanning_times", times);
		editor.commit();
	}

	public void setUnlockSound(boolean playSound) {
		Editor editor = preferences.edit();
		editor.putBoolean("unlock_sound", playSound);
		editor.commit();
	}

	public boolean isLockEnabled() {
		return preferences.getBoolean("lock_enable", true);
	}

	public int getLockStyle() {
		return preferences.getInt("lock_style", 0);
	}

	public void setTimeFormat(int format) {
		Editor editor = preferences.edit();
		editor.putInt("time_format", format);
		editor.commit();
	}

	public void setUnlockVibrate(boolean playVibrate) {
		Editor editor = preferences.edit();
		editor.putBoolean("unlock_vibrate", playVibrate);
		editor.commit();
	}

	public void setFirstTime(boolean firstTime) {
		Editor editor = preferences.edit();
		editor.putBoolean("first_time", firstTime);
		editor.commit();
	}

	public boolean isUnlockSound() {
		return preferences.getBoolean("unlock_sound", true);
	}

	public boolean isUnlockVibrate() {
		return preferences.getBoolean("unlock_vibrate", true);
	}

	/**
	 * Only ever writes true, and nothing in this class clears the flag again.
	 */
	public void setRated() {
		Editor editor = preferences.edit();
		editor.putBoolean("rate", true);
		editor.commit();
	}

	public boolean isRated() {
		return preferences.getBoolean("rate", false);
	}

	public boolean isFirstTime() {
		return preferences.getBoolean("first_time", true);
	}

	public int getScanningTimes() {
		// FingerprintLockView compares this count with the hits of a scan gesture to decide
		// whether to unlock.
		return preferences.getInt("scanning_times", 3);
	}

	public int getTimeFormat() {
		// FingerprintLockView treats only 0 as the 12-hour display, so this default shows 24-hour
		// time.
		return preferences.getInt("time_format", 1);
	}
}
