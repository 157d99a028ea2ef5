/*
 * Handles the login reply. On success it stores the returned user token and then calls
 * fetchUserInfo with the same callback, so onSuccess arrives only after the profile has loaded.
 */
package user;

import org.json.JSONObject;

import app.http.ResponseCallback;
import user.a.ErrorMessages;

class LoginResponseListener implements ResponseCallback {

    private final ApiCallback callback;

    final UserManager userManager;

    LoginResponseListener(UserManager userManager, ApiCallback callback) {
        this.userManager = userManager;
        this.callback = callback;
    }

    @Override
    public void onResult(JSONObject json) {
        if (json != null) {
            boolean success = json.optBoolean("Success");
            if (success) {
                userManager.updateUserTokenFromJson(json);
                userManager.fetchUserInfo(callback);
            } else {
                int errorCode = json.optInt("Error");
                if (ErrorMessages.requiresLogin(errorCode)) {
                    userManager.logout(null);
                }
                // A failure reply without a positive "Error" code notifies no one. An error that
                // requires login logs the user out before the callback hears of it.
                if (errorCode > 0 && callback != null) {
                    callback.onError(errorCode, json);
                }
            }
        } else {
            // A null reply reports a fixed code together with the null json.
            if (callback != null)
                callback.onError(9669, json);
        }
    }

}
