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

    GuidePagerAdapter(GuideActivity guideactivity) {
        super();
        guide = guideactivity;
    }

    /**
     * Must match the two dots in GuideActivity.
     */
    public int getCount() {
        return 2;
    }

    /**
     * Page 0 is one image; page 1 is an image with an "Entrance" button over it.
     */
    public Object instantiateItem(ViewGroup viewgroup, int i) {
        Object obj = null;
        if (i == 0) {
            View view = new View(guide.getApplicationContext());
            view.setBackgroundResource(R.drawable.guide1);
            obj = view;
        } else if (i == 1) {
            obj = new RelativeLayout(guide.getApplicationContext());
            RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(-1, -1);
            View view1 = new View(guide.getApplicationContext());
            view1.setBackgroundResource(R.drawable.guide2);
            ((RelativeLayout) obj).addView(view1, layoutparams);
            // Unit 1 is dip, so this scales with density; for example, 160 dp at density 2.0 gives
            // 320 px.
            int j = (int) TypedValue.applyDimension(1, 160F, KeyguardApplication.getAppResources().getDisplayMetrics());
            int k = (int) TypedValue.applyDimension(1, 60F, KeyguardApplication.getAppResources().getDisplayMetrics());
            RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams(j, k);
            TextView textview = new TextView(guide.getApplicationContext());
            textview.setText("Entrance");
            textview.setTextSize(28F);
            textview.setTextColor(guide.getResources().getColor(R.color.text_color));
            textview.setGravity(Gravity.CENTER);
            textview.setBackgroundResource(R.drawable.btn_entrance_selector);
            // -1 is RelativeLayout.TRUE: the button is centered horizontally and aligned to the
            // bottom, lifted by a 150 dp margin.
            layoutparams1.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            layoutparams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            layoutparams1.bottomMargin = (int) TypedValue.applyDimension(1, 150F, KeyguardApplication.getAppResources().getDisplayMetrics());
            ((RelativeLayout) obj).addView(textview, layoutparams1);
            textview.setOnClickListener(new EntranceClickListener(this));
        }
        viewgroup.addView(((View) (obj)), new ViewGroup.LayoutParams(-1, -1));
        return obj;
    }

    public boolean isViewFromObject(View view, Object obj) {
        // Pages are returned as their own views, so identity comparison is enough.
        return view == obj;
    }
}
