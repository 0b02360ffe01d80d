/*
 * Turns market and web links into ACTION_VIEW intents and text into an ACTION_SEND chooser, each
 * started from the given context.
 */
package com.peltatec.appuilib.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the market and links, and shares through a chooser.
 */
public class MarketHelper
{
    /**
     * Opens this app's page in the market.
     */
    public static void rate(Context context)
    {
        openLink(context, "market://details?id=" + context.getPackageName());
    }

    public static void openLink(Context context, String url)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showMoreApps(Context context, String publisher)
    {
        openLink(context, "market://search?q=pub:" + publisher);
    }

    public static void share(Context context, String title, String content)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // This intent carries no NEW_TASK flag, so share needs an activity context.
        context.startActivity(Intent.createChooser(intent, title));
    }
}
