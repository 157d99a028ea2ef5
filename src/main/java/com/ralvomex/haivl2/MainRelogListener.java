/*
 * When re-login is confirmed, closes the navigation drawer and shows a progress dialog kept in
 * loginProgressDialog. It then starts loginAction on the main activity. Cancelling does nothing.
 */
package com.ralvomex.haivl2;

import android.app.ProgressDialog;

import user.LoginActionListener;

/**
 * Re-login action - update interface, show loading, send request.
 */
class MainRelogListener implements LoginActionListener {
    final MainActivity activity;

    MainRelogListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onConfirm() {
        activity.mDrawerLayout.closeDrawer(activity.menuFrame);
        // Waiting response
        activity.loginProgressDialog = ProgressDialog.show(activity, "",
                "Đăng nhập");

        activity.loginAction();
    }

    @Override
    public void onCancel() {
    }
}
