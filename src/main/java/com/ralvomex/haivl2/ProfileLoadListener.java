/*
 * When the profile request succeeds, reads the user info that the user manager has cached and
 * binds it into the profile header. Errors are ignored.
 */
package com.ralvomex.haivl2;

import org.json.JSONObject;

import user.ApiCallback;
import user.UserInfo;

class ProfileLoadListener implements ApiCallback {
    final ProfileActivity activity;

    ProfileLoadListener(ProfileActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess() {
        UserInfo userInfo = HaivlApp.getInstance().getUserManager().getCachedUserInfo();
        activity.header.bindUserInfo(userInfo);
    }

    @Override
    public void onError(int errCode, JSONObject obj) {
    }
}
