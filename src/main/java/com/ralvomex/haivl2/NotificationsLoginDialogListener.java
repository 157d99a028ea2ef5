/*
 * Handles the button of the notifications re-login dialog. It logs the user out and finishes the
 * notifications activity, reaching that activity through the handler's adapter.
 */
package com.ralvomex.haivl2;

import android.content.DialogInterface;


    class NotificationsLoginDialogListener implements DialogInterface.OnClickListener {
        final NotificationsResponseHandler handler;

        NotificationsLoginDialogListener(NotificationsResponseHandler handler) {
            this.handler = handler;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            HaivlApp.getInstance().getUserManager().logout(null);
            handler.adapter.activity.finish();
        }
    }
