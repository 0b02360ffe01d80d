/*
 * Vibrates the device for a given number of milliseconds. The Vibrator is fetched from the context
 * on the first call and cached in a static field, so later calls reuse it and ignore their
 * context.
 */
package com.peltatec.lockscreenbase;

import android.content.Context;
import android.os.Vibrator;

public class VibrationHelper {

    private static Vibrator vibrator;
    private static String[] firstArray = null;
    private static String[] secondArray = null;
    private static String[] thirdArray = null;
    private static int defaultDuration = IntegerRes.unlock;

    public static void vibrate(Context context, int millis) {
        if (vibrator == null) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(millis);
    }

}
