package com.ralvomex.haivl2;

import android.view.View;

/**
 * A tap on the empty view opens the drawer, so another list can be chosen.
 */
class DrawerOpenClickListener implements View.OnClickListener {
    final MainActivity v;

    DrawerOpenClickListener(MainActivity v) {
        this.v = v;
    }

    @Override
    public void onClick(View view) {
        v.mDrawerLayout.openDrawer(v.menuFrame);
    }
}
