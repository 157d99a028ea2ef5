/*
 * Receives the user's answer to a login prompt: confirm or cancel.
 */
package user;

public interface LoginActionListener {
    public void onConfirm();
    public void onCancel();
}
