package com.ralvomex.haivl2;

import android.content.DialogInterface;

/**
 * "Thoát" in the exit dialog finishes the main screen.
 */
class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity v;

    ExitDialogClickListener(MainActivity v) {
        this.v = v;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        v.finish();
    }
}
