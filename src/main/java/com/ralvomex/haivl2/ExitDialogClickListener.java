package com.ralvomex.haivl2;

import android.content.DialogInterface;

/**
 * "Thoát" in the exit dialog finishes the main screen.
 */
class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
