/*
 * Keeps one flag in the private "settings" preferences file under the boolean key "rate", which
 * says whether the user has rated. markRated sets the flag and isRated reads it, defaulting to
 * false. getInstance lazily creates one shared instance.
 */
package com.peltatec.lockscreenbase;

import android.content.Context;
import android.content.SharedPreferences;

public class RatePreferences {
    private static RatePreferences instance = null;
    private Context context;
    private SharedPreferences preferences;

    public RatePreferences(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(
                "settings", Context.MODE_PRIVATE);
    }

    /**
     * This check is not synchronized. The shared instance keeps the first context it is given, and
     * later calls ignore the context they pass.
     */
    public static RatePreferences getInstance(Context context) {
        if (instance == null)
            instance = new RatePreferences(context);
        return instance;
    }

    public void markRated() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("rate", true);
        // commit writes to storage synchronously and blocks the caller until the write finishes.
        editor.commit();
    }

    public boolean isRated() {
        return preferences.getBoolean("rate", false);
    }
}
