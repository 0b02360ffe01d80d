package com.galronor.fingerprintlockscreen;

import android.support.v4.view.ViewPager;

class GuidePageListener implements ViewPager.OnPageChangeListener {
    final GuideActivity guide;

    GuidePageListener(GuideActivity guideactivity) {
        super();
        guide = guideactivity;

    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int j) {
    }

    /**
     * Any page other than 0 highlights the second dot; the adapter has exactly two pages.
     */
    public void onPageSelected(int i) {
        if (i == 0) {
            guide.dot1.setBackgroundResource(R.drawable.icon_dot_sel);
            guide.dot2.setBackgroundResource(R.drawable.icon_dot_nor);
        } else {
            guide.dot1.setBackgroundResource(R.drawable.icon_dot_nor);
            guide.dot2.setBackgroundResource(R.drawable.icon_dot_sel);
        }
    }
}
