/*
 * Supplies GuideActivity's ViewPager with two pages built in code: a full-screen image, then a
 * second image with an Entrance button that leads to MainActivity. Each page is built in
 * instantiateItem, added to the container, and returned as its own key. isViewFromObject matches
 * views against that key.
 */
package com.galronor.fingerprintlockscreen;

import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity guide;

    GuidePagerAdapter(GuideActivity guide) {
        super();
        this.guide = guide;
    }

    public int getCount() {
        return 2;
    }

    /**
     * Position 0 gets a plain View with the first guide background. Position 1 gets a
     * RelativeLayout that stacks the second background and the button. Because getCount returns 2,
     * no other position is requested, so page is always set before it is added.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        Object page = null;
        if (position == 0) {
            View view = new View(guide.getApplicationContext());
            view.setBackgroundResource(R.drawable.guide1);
            page = view;
        } else if (position == 1) {
            page = new RelativeLayout(guide.getApplicationContext());
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            View image = new View(guide.getApplicationContext());
            image.setBackgroundResource(R.drawable.guide2);
            ((RelativeLayout) page).addView(image, imageParams);
            // Sizes in dip scale with density; for example, 160 dp at density 2.0 gives 320 px.
            int buttonWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160F, KeyguardApplication.getAppResources().getDisplayMetrics());
            int buttonHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60F, KeyguardApplication.getAppResources().getDisplayMetrics());
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
            TextView button = new TextView(guide.getApplicationContext());
            button.setText("Entrance");
            // setTextSize with a single float uses sp units, so the size 28 also scales with the
            // user's font setting.
            button.setTextSize(28F);
            button.setTextColor(guide.getResources().getColor(R.color.text_color));
            button.setGravity(Gravity.CENTER);
            button.setBackgroundResource(R.drawable.btn_entrance_selector);
            // The button is centered horizontally and aligned to the bottom, lifted by a 150 dp
            // margin.
            buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            // The 150 dp bottom margin becomes 300 px at density 2.0, and the 60 dp button height
            // becomes 120 px.
            buttonParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150F, KeyguardApplication.getAppResources().getDisplayMetrics());
            ((RelativeLayout) page).addView(button, buttonParams);
            button.setOnClickListener(new EntranceClickListener(this));
        }
        // The page fills the pager. It must be added to the container here because the pager only
        // keeps the returned key.
        container.addView((View) page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    /**
     * Each page view is its own key, so an identity check is enough to match it.
     */
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
