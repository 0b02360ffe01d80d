/*
 * Sets the named static fields to null by reflection, so every test begins without the objects an
 * earlier test's application left there.
 */
package com.galronor.fingerprintlockscreen;

import com.peltatec.lockscreenbase.RatePreferences;
import com.peltatec.lockscreenbase.VibrationHelper;

import java.lang.reflect.Field;

/**
 * Robolectric keeps static fields from one test to the next, while each test has a new
 * application: clear the singletons that hold the last one's context or services.
 */
public class AppStatics {
    public static void reset() {
        clear(AppSettings.class, "instance");
        clear(RatePreferences.class, "instance");
        clear(LockUtil.class, "mediaPlayer");
        clear(LockUtil.class, "vibrator");
        clear(VibrationHelper.class, "vibrator");
    }

    /**
     * getDeclaredField finds only fields declared by that class, private ones included, and
     * setAccessible opens them; any failure, such as a renamed field, becomes an AssertionError
     * that fails the test.
     */
    private static void clear(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
