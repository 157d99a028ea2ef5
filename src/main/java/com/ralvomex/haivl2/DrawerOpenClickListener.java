package com.ralvomex.haivl2;

import android.view.View;

/**
 * A tap on the empty view opens the drawer, so another list can be chosen.
 */
class DrawerOpenClickListener implements View.OnClickListener {
    final MainActivity activity;

    DrawerOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mDrawerLayout.openDrawer(activity.menuFrame);
    }
}
