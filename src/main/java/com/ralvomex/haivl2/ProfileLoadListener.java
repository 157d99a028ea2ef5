package com.ralvomex.haivl2;

import org.json.JSONObject;

import user.ApiCallback;
import user.UserInfo;

class ProfileLoadListener implements ApiCallback {
    final ProfileActivity v;

    ProfileLoadListener(ProfileActivity v) {
        this.v = v;
    }
    @Override
    public void onSuccess() {
        UserInfo userInfo = HaivlApp.getInstance().getUserManager().getCachedUserInfo();
        v.header.bindUserInfo(userInfo);
    }

    @Override
    public void onError(int errCode, JSONObject obj) {
    }
}
