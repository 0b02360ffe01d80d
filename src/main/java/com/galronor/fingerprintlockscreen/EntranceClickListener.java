/*
 * Handles the guide's Entrance button: it opens MainActivity, then finishes GuideActivity so that
 * back does not return to the guide.
 */
package com.galronor.fingerprintlockscreen;

import android.content.Intent;
import android.view.View;

class EntranceClickListener implements View.OnClickListener {
    final GuidePagerAdapter adapter;

    EntranceClickListener(GuidePagerAdapter adapter) {
        super();
        this.adapter = adapter;

    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.guide, MainActivity.class);
        adapter.guide.startActivity(intent);
        adapter.guide.finish();
    }
}
