/*
 * Keeps the guide's two dot indicators matched to the selected page. Position 0 highlights the
 * first dot, and any other position highlights the second.
 */
package com.galronor.fingerprintlockscreen;

import android.support.v4.view.ViewPager;

class GuidePageListener implements ViewPager.OnPageChangeListener {
    final GuideActivity guide;

    GuidePageListener(GuideActivity guide) {
        super();
        this.guide = guide;

    }

    /**
     * Scroll progress is ignored; only a settled page selection changes the dots.
     */
    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        if (position == 0) {
            guide.dot1.setBackgroundResource(R.drawable.icon_dot_sel);
            guide.dot2.setBackgroundResource(R.drawable.icon_dot_nor);
        } else {
            guide.dot1.setBackgroundResource(R.drawable.icon_dot_nor);
            guide.dot2.setBackgroundResource(R.drawable.icon_dot_sel);
        }
    }
}
