/*
 * Called after an operation such as UserManager.logout completes.
 */
package user;

public interface FinishListener {

    public void onFinish();
}
