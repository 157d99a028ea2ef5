package com.ralvomex.haivl2;

import org.json.JSONObject;

import user.ApiCallback;
import user.a.ErrorMessages;

/**
 * After a login the user asked for: the progress closes, then the menu shows the user (and a
 * picture shared before the login opens for upload) or the error is shown.
 */
class LoginErrorListener implements ApiCallback {
    final MainActivity activity;

    LoginErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    private void dismissProgress() {
        if (activity.loginProgressDialog != null) {
            activity.loginProgressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess() {
        dismissProgress();
        activity.menuFragment.updateProfileView();
        if (activity.pendingShareUri != null) {
            UploadActivity.startShare(activity, activity.pendingShareUri);
            activity.pendingShareUri = null;
        }
    }

    @Override
    public void onError(int errorCode, JSONObject json) {
        dismissProgress();
        activity.showActionBar();
        activity.getAlertBar().showMessage(ErrorMessages.getErrorMessage(errorCode, json), 3, 1);
    }
}
