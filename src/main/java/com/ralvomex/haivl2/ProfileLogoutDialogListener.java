/*
 * Handles the profile screen's logout dialog button. It logs the user out and then closes the
 * profile activity.
 */
package com.ralvomex.haivl2;

import android.content.DialogInterface;


    class ProfileLogoutDialogListener implements DialogInterface.OnClickListener {
        final ProfileActivity activity;

        ProfileLogoutDialogListener(ProfileActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            HaivlApp.getInstance().getUserManager().logout(null);
            activity.finish();
        }
    }
