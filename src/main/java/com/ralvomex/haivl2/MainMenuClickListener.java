package com.ralvomex.haivl2;

import customview.ItemClickListener;

/**
 * A tap on the notification box opens the notifications, as the menu's entry does.
 */
class MainMenuClickListener implements ItemClickListener {
    final MainActivity v;

    MainMenuClickListener(MainActivity v) {
        this.v = v;
    }

    @Override
    public void onClick() {
        v.onMenuItemClick(v.findViewById(R.id.go_noti));
    }
}
