/*
 * Handles each notifications page response. On Success it updates the adapter's paging cursor and
 * parses the rows. A login-required error shows a dialog that cannot be cancelled, and its button
 * logs the user out. Any other positive error code, or a null response, shows an alert-bar
 * message.
 */
package com.ralvomex.haivl2;

import android.app.AlertDialog;

import app.http.ResponseCallback;

import org.json.JSONObject;

import user.a.ErrorMessages;

class NotificationsResponseHandler implements ResponseCallback {
    final NotificationsAdapter adapter;

    NotificationsResponseHandler(NotificationsAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onResult(JSONObject obj) {
        if (obj != null) {
            if (obj.optBoolean("Success")) {
                // Stored before parsing, and requestPage sends it as alreadyGetId on the next
                // request.
                adapter.lastId = obj.optInt("AlreadyGetId");
                adapter.parseNotifications(obj);
            } else {
                // A missing Error field reads as 0, so a failed reply without a code shows
                // nothing.
                int errCode = obj.optInt("Error");
                if (ErrorMessages.requiresLogin(errCode)) {
                    new AlertDialog.Builder(adapter.activity)
                        .setIcon(R.drawable.ic_launcher)
                        .setTitle("Tài khoản")
                        .setCancelable(false)
                        .setMessage("Bạn cần đăng nhập lại để tiếp tục!")
                        .setPositiveButton("Đồng ý", new NotificationsLoginDialogListener(this)
                    ).create().show();
                } else if (errCode > 0){
                    String msg = ErrorMessages.getErrorMessage(errCode, obj);
                    adapter.activity.getAlertBar().showMessage(msg, 1, 1);
                }
            }
        } else {
            adapter.activity.getAlertBar().showMessage("Không thể tải thông báo!", 1, 1);
        }

        // Runs on every outcome, so after a failure loadMore and refresh can run again and the
        // empty state is redrawn.
        adapter.loading = false;
        adapter.activity.updateEmptyState();
    }
}
