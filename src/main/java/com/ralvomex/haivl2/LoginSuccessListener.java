package com.ralvomex.haivl2;

import org.json.JSONObject;

import user.ApiCallback;

/**
 * After a silent login: the menu shows the renewed user, or the logged-out menu after an error,
 * with no message. A screen closed meanwhile shows the logged-out menu at its next start.
 */
class LoginSuccessListener implements ApiCallback {
    final MainActivity v;

    LoginSuccessListener(MainActivity v) {
        this.v = v;
    }

    @Override
    public void onSuccess() {
        v.menuFragment.updateProfileView();
    }

    @Override
    public void onError(int errorCode, JSONObject json) {
        if (v.menuFragment.isAdded()) {
            v.menuFragment.updateProfileView();
        }
    }
}
