package com.ralvomex.haivl2;

import android.content.DialogInterface;


    class LogoutDialogListener implements DialogInterface.OnClickListener {
        final VoteResponseHandler v;

        LogoutDialogListener(VoteResponseHandler v) {
            this.v = v;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            HaivlApp.getInstance().getUserManager().logout(null);
            v.v.menuFragment.updateProfileView();
        }
    }
