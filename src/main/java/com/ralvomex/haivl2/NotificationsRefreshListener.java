package com.ralvomex.haivl2;

import android.support.v4.widget.SwipeRefreshLayout;

class NotificationsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NotificationsActivity v;

    NotificationsRefreshListener(NotificationsActivity v) {
        this.v = v;
    }
    @Override
    public void onRefresh() {
        v.emptyText.setText("Đang tải...");
        v.notificationAdapter.refresh();
    }
}
