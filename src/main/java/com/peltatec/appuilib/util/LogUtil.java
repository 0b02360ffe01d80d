/*
 * Writes each message to logcat at debug level under the fixed tag DEBUG.
 */
package com.peltatec.appuilib.util;

import android.util.Log;

public class LogUtil
{
    public static void log(String msg)
    {
        Log.d("DEBUG", msg);
    }
}
