/*
 * On swipe-to-refresh, shows the loading text in the empty view and asks the notifications adapter
 * to reload from its first page.
 */
package com.ralvomex.haivl2;

import android.support.v4.widget.SwipeRefreshLayout;

class NotificationsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NotificationsActivity activity;

    NotificationsRefreshListener(NotificationsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefresh() {
        activity.emptyText.setText("Đang tải...");
        activity.notificationAdapter.refresh();
    }
}
