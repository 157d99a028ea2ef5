/*
 * Handles the profile reply. On success it merges the fields into UserManager's cached user, saves
 * that user and calls onSuccess. Failures are handled the same way as in the login reply.
 */
package user;

import org.json.JSONObject;

import app.http.ResponseCallback;
import user.a.ErrorMessages;

class UserInfoResponseListener implements ResponseCallback {

    private final ApiCallback callback;

    final UserManager userManager;

    UserInfoResponseListener(UserManager userManager, ApiCallback callback) {
        this.userManager = userManager;
        this.callback = callback;
    }

    @Override
    public void onResult(JSONObject json) {
        if (json != null) {
            boolean success = json.optBoolean("Success");
            if (success) {
                userManager.updateUserInfoFromJson(json);
                if (callback != null)
                    callback.onSuccess();
            } else {
                // A missing "Error" reads as 0 and skips onError. Codes that ErrorMessages marks
                // as needing login clear the session before the callback sees the error.
                int errorCode = json.optInt("Error");
                if (ErrorMessages.requiresLogin(errorCode)) {
                    userManager.logout(null);
                }
                if (errorCode > 0 && callback != null) {
                    callback.onError(errorCode, json);
                }
            }
        } else {
            if (callback != null)
                callback.onError(9669, json);
        }
    }

}
