/*
 * Advances the promotion pager by one page per message, wrapping to the first page, and posts
 * itself again after five seconds to keep the loop going.
 */
package com.peltatec.appuilib.view;

import android.os.Handler;
import android.os.Message;

class PagerAutoScrollHandler extends Handler
{
    final PromotionAppViewPager pager;


    PagerAutoScrollHandler(PromotionAppViewPager pager) {
        super();
        this.pager = pager;
    }

    @Override
    public void handleMessage(Message msg)
    {
        pager.currentIndex++;
        // With three items, index 2 becomes 3 and wraps to 0.
        if (pager.currentIndex >= pager.itemCount)
        {
            pager.currentIndex = 0;
        }
        pager.viewPager.setCurrentItem(pager.currentIndex);
        pager.scrollHandler.sendEmptyMessageDelayed(0, 5000);
    }

}
