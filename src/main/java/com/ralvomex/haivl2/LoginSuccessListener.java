package com.ralvomex.haivl2;

import org.json.JSONObject;

import user.ApiCallback;

/**
 * After a silent login: the menu shows the renewed user, or the logged-out menu after an error,
 * with no message. A screen closed meanwhile shows the logged-out menu at its next start.
 */
class LoginSuccessListener implements ApiCallback {
    final MainActivity activity;

    LoginSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.menuFragment.updateProfileView();
    }

    @Override
    public void onError(int errorCode, JSONObject json) {
        if (activity.menuFragment.isAdded()) {
            activity.menuFragment.updateProfileView();
        }
    }
}
