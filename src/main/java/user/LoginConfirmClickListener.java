/*
 * Positive-button handler for the dialog that requireLogin shows. It ignores the dialog and the
 * button index, and calls listener.onConfirm when a listener was given.
 */
package user;

import android.content.DialogInterface;

class LoginConfirmClickListener implements DialogInterface.OnClickListener {
    final UserManager userManager;
    private final LoginActionListener listener;

    LoginConfirmClickListener(UserManager userManager, LoginActionListener listener) {
        this.userManager = userManager;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null)
            listener.onConfirm();
    }
}
