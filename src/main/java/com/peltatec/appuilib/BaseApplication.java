/*
 * Gives static access to the running application, its context and its resources, all through one
 * field.
 */
package com.peltatec.appuilib;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

/**
 * Keeps the running application in a static, set in onCreate, so code without a context can reach
 * it.
 */
public class BaseApplication extends Application
{
    /**
     * Stays null unless the manifest names this class as the application and onCreate has run;
     * until then getContext and getAppResources throw NullPointerException.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance()
    {
        return instance;
    }

    public static Context getContext()
    {
        return instance.getApplicationContext();
    }

    public static Resources getAppResources()
    {
        return instance.getResources();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
    }
}
