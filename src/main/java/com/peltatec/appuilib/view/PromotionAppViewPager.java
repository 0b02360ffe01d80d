/*
 * Shows promoted apps as swipeable, auto-advancing pages, with a dot indicator and an animated
 * download button. bind stores the list and the activity and installs a fresh
 * PromotionPagerAdapter, which reads appList through this pager. It also starts the loop in
 * PagerAutoScrollHandler, which moves currentIndex and reposts itself. Swipes reach
 * onPageSelected, which syncs currentIndex and redraws the dots, so auto-scroll continues from the
 * page the user chose. The download button and page taps both open an app's link through
 * MarketHelper with the bound activity, so bind must run first.
 */
package com.peltatec.appuilib.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.peltatec.appuilib.R;
import com.peltatec.appuilib.bean.AppInfo;
import com.peltatec.appuilib.util.MarketHelper;
import com.peltatec.appuilib.util.StorageInfo;
import com.peltatec.appuilib.util.StorageUtil;
import com.imageloader.core.cache.ImageCache;

import java.util.List;

public class PromotionAppViewPager extends RelativeLayout implements
        ViewPager.OnPageChangeListener, View.OnClickListener
{

    Activity activity;

    /**
     * Shared with PagerAutoScrollHandler, which advances it, and with onClick, which reads it;
     * itemCount is its upper bound.
     */
    int currentIndex = 0;
    int itemCount = 0;

    LinearLayout indexContainer = null;

    List appList = null;

    ViewPager viewPager = null;

    /**
     * Created with no looper argument, so its messages run on the thread that builds this view.
     */
    Handler scrollHandler = new PagerAutoScrollHandler(this);

    ImageView downloadButton;

    ImageCache imageCache;

    public PromotionAppViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_ad_viewpager, this);

        viewPager = (ViewPager) findViewById(R.id.ad_viewpager);
        indexContainer = (LinearLayout) findViewById(R.id.ad_viewpager_index);
        downloadButton = (ImageView) findViewById(R.id.btn_download);

        viewPager.setOnPageChangeListener(this);
        downloadButton.setOnClickListener(this);

        // Picks the cache directory the same way as ExitRecommendDialog: the first storage path
        // plus the package name and img, or else /sdcard.
        List storageList = StorageUtil.getStorageList();
        if (null != storageList && storageList.size() > 0)
        {
            StorageInfo storage = (StorageInfo) storageList.get(0);
            imageCache = ImageCache
                    .getInstance(storage.path + "/" + context.getPackageName() + "/img/");
        }
        else
        {
            imageCache = ImageCache.getInstance("/sdcard/" + context.getPackageName() + "/img/");
        }

    }

    /**
     * Rebuilds the dot row from scratch on each call, with one dot per app and the dot at index
     * selected; appList must already be set.
     */
    private void setIndex(int index)
    {
        indexContainer.removeAllViews();
        for (int i = 0; i < appList.size(); i++)
        {
            ImageView indexImageView = new ImageView(getContext());
            if (i == index)
            {
                indexImageView.setImageResource(R.drawable.index_dot_selected);
            }
            else
            {
                indexImageView.setImageResource(R.drawable.index_dot_normal);
            }

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Leaves a 10 pixel gap after each dot.
            lp.rightMargin = 10;
            indexContainer.addView(indexImageView, lp);

        }
    }

    /**
     * Cancels any pending auto-scroll step and stops the button animation. The button's drawable
     * must be an AnimationDrawable, or the cast throws.
     */
    public void stopAutoPlay()
    {
        scrollHandler.removeMessages(0);
        AnimationDrawable animationDrawable = (AnimationDrawable) downloadButton
                .getDrawable();
        animationDrawable.stop();
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int index)
    {
        // Keeps the auto-scroll position in step with manual swipes.
        currentIndex = index;
        setIndex(index);
    }

    /**
     * 绑定数据
     * 
     * @param appInfoList
     */
    public void bind(Activity activity, List appInfoList)
    {
        // The list is kept by reference. A null or empty list leaves the previous list, adapter
        // and itemCount in place.
        this.activity = activity;
        if (appInfoList != null && appInfoList.size() > 0)
        {
            appList = appInfoList;
            itemCount = appList.size();
            // The new adapter starts at its first page.
            currentIndex = 0;
            PromotionPagerAdapter adapter = new PromotionPagerAdapter(this);
            viewPager.setAdapter(adapter);

            // 自动滚动Handler
            if (appList.size() > 1)
            {
                // Clearing first keeps a rebind from running two loops; the first step comes after
                // six seconds and later ones every five.
                scrollHandler.removeCallbacksAndMessages(null);
                scrollHandler.sendEmptyMessageDelayed(0, 6000);

                // With a single app this branch is skipped, so bind builds no dots and nothing
                // auto-scrolls.
                setIndex(0);

                AnimationDrawable animationDrawable = (AnimationDrawable) downloadButton
                        .getDrawable();
                animationDrawable.start();
            }
        }

    }

    @Override
    public void onClick(View v)
    {
        // Nothing is opened while no app is bound.
        if (v == downloadButton && itemCount > 0)
        {
            // An index beyond the bound list falls back to the first app instead of failing the
            // lookup.
            if (currentIndex >= itemCount)
            {
                currentIndex = 0;
            }

            AppInfo appInfo = (AppInfo) appList
                    .get(currentIndex);

            MarketHelper.openLink(activity, appInfo.downloadUrl);

        }
    }
}
