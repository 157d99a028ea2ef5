package com.ralvomex.haivl2;

import android.content.DialogInterface;


    class ProfileLogoutDialogListener implements DialogInterface.OnClickListener {
        final ProfileActivity v;

        ProfileLogoutDialogListener(ProfileActivity v) {
            this.v = v;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            HaivlApp.getInstance().getUserManager().logout(null);
            v.finish();
        }
    }
