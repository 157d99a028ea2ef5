package com.ralvomex.haivl2;

import org.json.JSONObject;

import user.ApiCallback;
import user.a.ErrorMessages;

/**
 * After a login the user asked for: the progress closes, then the menu shows the user (and a
 * picture shared before the login opens for upload) or the error is shown.
 */
class LoginErrorListener implements ApiCallback {
    final MainActivity v;

    LoginErrorListener(MainActivity v) {
        this.v = v;
    }

    private void dismissProgress() {
        if (v.loginProgressDialog != null) {
            v.loginProgressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess() {
        dismissProgress();
        v.menuFragment.updateProfileView();
        if (v.pendingShareUri != null) {
            UploadActivity.startShare(v, v.pendingShareUri);
            v.pendingShareUri = null;
        }
    }

    @Override
    public void onError(int errorCode, JSONObject json) {
        dismissProgress();
        v.showActionBar();
        v.getAlertBar().showMessage(ErrorMessages.getErrorMessage(errorCode, json), 3, 1);
    }
}
