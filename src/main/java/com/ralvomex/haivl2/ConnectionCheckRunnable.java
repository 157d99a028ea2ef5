package com.ralvomex.haivl2;

import app.promo.AppUtils;
import app.promo.SilentLoginHelper;

/**
 * Runs a few seconds after a plain start: warns when there is no connection, otherwise renews the
 * stored user's login from the open session when it is due.
 */
class ConnectionCheckRunnable implements Runnable {
    final MainActivity activity;

    ConnectionCheckRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!AppUtils.isNetworkConnected(activity)) {
            activity.showActionBar();
            activity.getAlertBar().showMessage("Không có kết nối internet!", 3, 1);
        } else if (HaivlApp.getInstance().getUserManager().isLoggedIn()
                && SilentLoginHelper.shouldSilentLogin(activity)) {
            activity.loginSilently();
        }
    }
}
