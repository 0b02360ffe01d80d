/*
 * Supplies one full-size image page per app in the pager's list and keeps each page view in a
 * cache keyed by position. Pages are built once and reattached on later visits, because
 * destroyItem detaches a view but leaves it cached.
 */
package com.peltatec.appuilib.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltatec.appuilib.bean.AppInfo;
import com.peltatec.appuilib.util.LogUtil;
import com.peltatec.appuilib.util.ResUtil;

import java.util.HashMap;

class PromotionPagerAdapter extends PagerAdapter
{
    final PromotionAppViewPager pager;


    private HashMap viewCache = new HashMap();

    public PromotionPagerAdapter(PromotionAppViewPager pager) {
        this.pager = pager;
    }

    @Override
    public int getCount()
    {
        // Reads the pager's list on each call, so the count follows whatever bind last stored.
        return pager.appList == null ? 0 : pager.appList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // 只考虑条目少的情况
        ImageView imageView = (ImageView) viewCache.get(position);
        AppInfo appInfo = (AppInfo) pager.appList.get(position);
        if (imageView == null)
        {

            imageView = new ImageView(pager.getContext());

            // 本地图片
            int resId = pager.getContext().getResources()
                    .getIdentifier(appInfo.localImageName, "drawable", pager.getContext().getPackageName());
            // getIdentifier returns 0 when no drawable has that name; when one does, the bundled
            // image is used and the network load is skipped.
            if (resId != 0)
            {
                imageView.setImageResource(resId);
            }
            else
            {
                // Otherwise the default drawable serves as a placeholder while bigImageUrl loads
                // through the pager's image cache. A failed load only prints the stack trace and
                // keeps the placeholder.
                resId = ResUtil.getDrawableId(appInfo.defaultImageName);
                if (resId != 0)
                {
                    imageView.setImageResource(resId);
                }

                imageView.setTag(appInfo.bigImageUrl);
                try
                {
                    LogUtil.log("appInfo.bigImageUrl " + appInfo.bigImageUrl);
                    pager.imageCache.loadImage(pager.getContext(), appInfo.bigImageUrl, imageView);

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            viewCache.put(position, imageView);

            imageView.setOnClickListener(new PromotionItemClickListener(this, appInfo));
        }

        container.addView(imageView);
        return imageView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        ImageView iv = (ImageView)viewCache.get(position);
        container.removeView(iv);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Each page is keyed by its own view, as returned from instantiateItem.
        return view == object;
    }

}
