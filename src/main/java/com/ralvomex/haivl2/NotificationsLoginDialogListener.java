package com.ralvomex.haivl2;

import android.content.DialogInterface;


    class NotificationsLoginDialogListener implements DialogInterface.OnClickListener {
        final NotificationsResponseHandler v;

        NotificationsLoginDialogListener(NotificationsResponseHandler v) {
            this.v = v;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            HaivlApp.getInstance().getUserManager().logout(null);
            v.v.v.finish();
        }
    }
