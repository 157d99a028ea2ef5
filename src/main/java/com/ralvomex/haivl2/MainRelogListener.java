package com.ralvomex.haivl2;

import android.app.ProgressDialog;

import user.LoginActionListener;

/**
 * Re-login action - update interface, show loading, send request.
 */
class MainRelogListener implements LoginActionListener {
    final MainActivity v;

    MainRelogListener(MainActivity v) {
        this.v = v;
    }
    @Override
    public void onConfirm() {
        v.mDrawerLayout.closeDrawer(v.menuFrame);
        // Waiting response
        v.loginProgressDialog = ProgressDialog.show(v, "",
                "Đăng nhập");

        v.loginAction();
    }

    @Override
    public void onCancel() {
    }
}
