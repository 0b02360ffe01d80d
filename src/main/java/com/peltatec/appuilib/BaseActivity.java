/*
 * Adds no lifecycle code to Activity; it only declares three abstract steps that every concrete
 * subclass must implement.
 */
package com.peltatec.appuilib;

import android.app.Activity;

/**
 * Activity split into binding views, showing their values and wiring clicks; the subclass calls
 * the three steps itself.
 */
public abstract class BaseActivity extends Activity
{
    protected abstract void bindViews();

    protected abstract void refreshViews();

    protected abstract void bindClickListeners();
}
