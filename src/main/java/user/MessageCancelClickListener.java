/*
 * Negative-button handler for the dialog that requireLoginWithMessage shows. It calls
 * listener.onCancel and skips the call when no listener was given.
 */
package user;

import android.content.DialogInterface;

class MessageCancelClickListener implements DialogInterface.OnClickListener {
    final UserManager userManager;
    private final LoginActionListener listener;

    MessageCancelClickListener(UserManager userManager, LoginActionListener listener) {
        this.userManager = userManager;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null)
            listener.onCancel();
    }
}
