package com.ralvomex.haivl2;

import android.app.AlertDialog;

import app.http.ResponseCallback;

import org.json.JSONObject;

import user.a.ErrorMessages;

class NotificationsResponseHandler implements ResponseCallback {
    final NotificationsAdapter v;

    NotificationsResponseHandler(NotificationsAdapter v) {
        this.v = v;
    }
    @Override
    public void onResult(JSONObject obj) {
        if (obj != null) {
            if (obj.optBoolean("Success")) {
                v.lastId = obj.optInt("AlreadyGetId");
                v.parseNotifications(obj);
            } else {
                int errCode = obj.optInt("Error");
                if (ErrorMessages.requiresLogin(errCode)) {
                    new AlertDialog.Builder(v.v)
                        .setIcon(R.drawable.ic_launcher)
                        .setTitle("Tài khoản")
                        .setCancelable(false)
                        .setMessage("Bạn cần đăng nhập lại để tiếp tục!")
                        .setPositiveButton("Đồng ý", new NotificationsLoginDialogListener(this)
                    ).create().show();
                } else if (errCode > 0){
                    String msg = ErrorMessages.getErrorMessage(errCode, obj);
                    v.v.getAlertBar().showMessage(msg, 1, 1);
                }
            }
        } else {
            v.v.getAlertBar().showMessage("Không thể tải thông báo!", 1, 1);
        }

        v.loading = false;
        ((NotificationsActivity) v.context).updateEmptyState();
    }
}
