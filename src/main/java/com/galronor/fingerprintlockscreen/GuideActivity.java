/*
 * Shows a two-page introduction in a ViewPager with two dot indicators. GuidePagerAdapter builds
 * the pages in code, and GuidePageListener moves the highlight between the dots as the page
 * changes. The Entrance button on the second page leaves for MainActivity.
 */
package com.galronor.fingerprintlockscreen;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

public class GuideActivity extends Activity {
    ViewPager viewPager;
    View dot1;
    View dot2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        dot1 = findViewById(R.id.dot_1);
        dot2 = findViewById(R.id.dot_2);

        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new GuidePageListener(this));
        viewPager.setCurrentItem(0);
    }
}
