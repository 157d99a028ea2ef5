package com.ralvomex.haivl2;

import android.app.ProgressDialog;

import user.LoginActionListener;

/**
 * Login action - update interface, show loading, send login.
 */
class MainLoginListener implements LoginActionListener {
    final MainActivity v;

    MainLoginListener(MainActivity v) {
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
