/*
 * Acts on a vote response only when it reports failure. A login-required error opens a dialog that
 * cannot be cancelled, and its button logs the user out through LogoutDialogListener. Any other
 * positive error code is shown in the main activity's alert bar. A null response and a successful
 * one leave the screen unchanged.
 */
package com.ralvomex.haivl2;

import android.app.AlertDialog;

import com.ralvomex.haivl2.event.ShareData;

import app.http.ResponseCallback;

import org.json.JSONObject;

import user.a.ErrorMessages;

class VoteResponseHandler implements ResponseCallback {
    final MainActivity activity;

    VoteResponseHandler(MainActivity activity, ShareData vote) {
        this.activity = activity;
        this.vote = vote;
    }
    @Override
    public void onResult(JSONObject obj) {
        if (obj != null) {
            if (!obj.optBoolean("Success")) {
                int errCode = obj.optInt("Error");

                if (ErrorMessages.requiresLogin(errCode)) {
                    new AlertDialog.Builder(activity)
                        .setIcon(R.drawable.ic_launcher)
                        .setTitle("Tài khoản")
                        .setCancelable(false)
                        .setMessage("Có lỗi xảy ra. Bạn cần đăng nhập lại để bình chọn!")
                        .setPositiveButton("Đồng ý", new LogoutDialogListener(this)
                    ).create().show();

                } else if (errCode > 0){
                    // Error codes of 0 or below, including a missing Error field, show nothing.
                    String msg = ErrorMessages.getErrorMessage(errCode, obj);
                    activity.getAlertBar().showMessage(msg, 1, 1);
                }

            }
        }
    }

    private final ShareData vote;
}
