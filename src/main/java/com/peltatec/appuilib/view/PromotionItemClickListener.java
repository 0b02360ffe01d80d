/*
 * Click handler for one pager page; it opens that page's app download link through MarketHelper,
 * using the activity bound on the pager that owns the adapter.
 */
package com.peltatec.appuilib.view;

import android.view.View;

import com.peltatec.appuilib.bean.AppInfo;
import com.peltatec.appuilib.util.MarketHelper;

class PromotionItemClickListener implements View.OnClickListener
{
    final PromotionPagerAdapter adapter;


    private final AppInfo appInfo;

    PromotionItemClickListener(PromotionPagerAdapter adapter, AppInfo appInfo) {
        this.adapter = adapter;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View v)
    {
        MarketHelper.openLink(adapter.pager.activity, appInfo.downloadUrl);
    }

}
