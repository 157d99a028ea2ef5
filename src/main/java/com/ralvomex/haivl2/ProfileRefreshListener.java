package com.ralvomex.haivl2;

import android.support.v4.widget.SwipeRefreshLayout;

class ProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ProfileActivity v;

    ProfileRefreshListener(ProfileActivity v) {
        this.v = v;
    }
    @Override
    public void onRefresh() {
        v.emptyText.setText("Đang tải...");
        v.adapter.refresh();
    }
}
