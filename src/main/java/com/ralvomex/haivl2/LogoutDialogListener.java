/*
 * Handles the button of VoteResponseHandler's re-login dialog. It logs the user out, then
 * refreshes the menu fragment's profile view so the view shows the logged-out state.
 */
package com.ralvomex.haivl2;

import android.content.DialogInterface;


    class LogoutDialogListener implements DialogInterface.OnClickListener {
        final VoteResponseHandler handler;

        LogoutDialogListener(VoteResponseHandler handler) {
            this.handler = handler;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            HaivlApp.getInstance().getUserManager().logout(null);
            handler.activity.menuFragment.updateProfileView();
        }
    }
