/*
 * Static helpers for the lock screen: the weekday name and a month/day string from the current
 * time, plus unlock feedback by sound and vibration. One MediaPlayer and one Vibrator are created
 * lazily and then shared by every call. Each feedback method first checks the matching AppSettings
 * switch.
 */
package com.galronor.fingerprintlockscreen;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.format.Time;

public class LockUtil {
    /**
     * Loaded once when the class initializes, so the application context must exist before
     * LockUtil is first used. It is indexed by Time.weekDay, which runs from 0 for Sunday to 6.
     */
    public static final String[] weekNames = KeyguardApplication.getContext().getResources().getStringArray(R.array.week);

    public static String currentWeekDay() {
        Time time = new Time();
        time.setToNow();
        return weekNames[time.weekDay];
    }

    private static MediaPlayer mediaPlayer;
    private static Vibrator vibrator;

    /**
     * Plays any raw resource by id. playUnlockSound does the same steps with the unlock sound
     * fixed. A failure is printed and swallowed.
     */
    public static void playSound(Context context, int id) {
        if(AppSettings.getInstance().isUnlockSound()) {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            try {
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(id);
                // reset returns the shared player to idle so that a new source can be set. A sound
                // still playing from an earlier call is cut off.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
                // prepare is synchronous, so the resource is ready before start is called.
                mediaPlayer.prepare();
                mediaPlayer.start();
                afd.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void playUnlockSound(Context context) {
        if(AppSettings.getInstance().isUnlockSound()) {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            try {
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.unlock);
                mediaPlayer.reset();
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
                mediaPlayer.prepare();
                mediaPlayer.start();
                afd.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * time is the vibration length in milliseconds; the settings screen passes 30 for its sample.
     */
    public static void vibrate(Context context, int time) {
        if(AppSettings.getInstance().isUnlockVibrate()) {
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibrator.vibrate(time);
        }
    }

    public static Time currentTime() {
        Time time = new Time();
        time.setToNow();
        return time;
    }

    /**
     * Builds a zero-padded MM/dd string. Time.month is zero-based, so March 5 has month 2, which
     * prints as 03/05.
     */
    public static String formatDate() {
        Time time = new Time();
        time.setToNow();
        return (time.month + 1 < 10 ?
                        "0" + (time.month + 1) : (time.month + 1))
                + "/" + (time.monthDay < 10 ? "0" + time.monthDay : time.monthDay)
                ;
    }
}
