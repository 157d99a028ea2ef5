/*
 * Outcome of a user API call: success, or the error code with the reply.
 */
package user;

import org.json.JSONObject;

public interface ApiCallback {

    public void onError(int errorCode, JSONObject json);
    public void onSuccess();
}
