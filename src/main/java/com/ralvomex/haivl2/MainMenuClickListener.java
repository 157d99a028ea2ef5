package com.ralvomex.haivl2;

import customview.ItemClickListener;

/**
 * A tap on the notification box opens the notifications, as the menu's entry does.
 */
class MainMenuClickListener implements ItemClickListener {
    final MainActivity activity;

    MainMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.onMenuItemClick(activity.findViewById(R.id.go_noti));
    }
}
