/*
 * Positive-button handler for the dialog that requireLoginWithMessage shows. It calls
 * listener.onConfirm and skips the call when no listener was given.
 */
package user;

import android.content.DialogInterface;

class MessageConfirmClickListener implements DialogInterface.OnClickListener {
    final UserManager userManager;
    private final LoginActionListener listener;

    MessageConfirmClickListener(UserManager userManager, LoginActionListener listener) {
        this.userManager = userManager;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null)
            listener.onConfirm();
    }
}
