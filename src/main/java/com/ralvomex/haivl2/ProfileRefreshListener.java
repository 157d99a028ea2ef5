/*
 * On swipe-to-refresh, shows the loading text in the profile's empty view and asks the profile
 * adapter to reload.
 */
package com.ralvomex.haivl2;

import android.support.v4.widget.SwipeRefreshLayout;

class ProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ProfileActivity activity;

    ProfileRefreshListener(ProfileActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefresh() {
        activity.emptyText.setText("Đang tải...");
        activity.adapter.refresh();
    }
}
