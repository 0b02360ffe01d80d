/*
 * Hosts a live wallpaper preview and a download button, both inflated from a layout, and reports
 * the bound app to a callback when the button is tapped. setApp stores the app and the callback
 * that onClick later reads.
 */
package com.peltatec.appuilib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.peltatec.appuilib.R;
import com.peltatec.appuilib.bean.AppInfo;
import com.peltatec.appuilib.util.ArgCallback;

public class LiveAppPromotionView extends RelativeLayout implements View.OnClickListener
{
    WallpaperImageView wallpaperView;

    ImageView downloadButton;

    ArgCallback listener;

    AppInfo appInfo;

    public LiveAppPromotionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // The layout is inflated with this view as its parent, so the findViewById calls below
        // search its new children.
        LayoutInflater.from(context).inflate(R.layout.live_app_promotion_view, this);

        wallpaperView = (WallpaperImageView) findViewById(R.id.live_wallpaper_view);

        downloadButton = (ImageView) findViewById(R.id.btn_download);
        downloadButton.setOnClickListener(this);
    }

    /**
     * Keeps the app and the listener that a download click reports it to.
     */
    public void setApp(AppInfo app, ArgCallback listener)
    {
        this.appInfo = app;
        this.listener = listener;
    }

    @Override
    public void onClick(View v)
    {
        if (v == downloadButton)
        {

            if (listener != null)
            {
                // appInfo is passed as setApp last gave it, and is null if setApp has not run.
                listener.call(appInfo);
            }
        }

    }

}
