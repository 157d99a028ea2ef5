/*
 * Holds the signed-in user and calls the user API. Login flows from loginWithAccessToken to
 * LoginResponseListener, which stores the token, then to fetchUserInfo and
 * UserInfoResponseListener, which merges the profile; the caller's ApiCallback is notified at the
 * end. The user is kept in memory and mirrored as Gson JSON under one preference key. withContext
 * must be called first, because every preference access uses the stored context.
 */
package user;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.ralvomex.haivl2.R;
import com.facebook.Session;

import org.apache.http.HttpRequest;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.json.JSONObject;

import app.http.RequestSender;
import app.http.RequestSigner;

public class UserManager {

    private Context context;

    /**
     * In-memory copy of the user. Null means the user is not loaded yet or has logged out, and
     * getCachedUserInfo then falls back to preferences.
     */
    private UserInfo userInfo = null;

    /**
     * Returns the in-memory copy; otherwise it parses the stored JSON and keeps the result. An
     * empty stored string, which is what logout writes, yields null.
     */
    public UserInfo getCachedUserInfo() {
        if (userInfo != null) {
            return userInfo;
        } else {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            String userInfoJson = preferences.getString("pref_user_info_key", "");
            if (userInfoJson != null && !userInfoJson.equals("")) {
                userInfo = new com.google.gson.Gson().fromJson(userInfoJson, UserInfo.class);
                return userInfo;
            }
        }
        return null;
    }

    /**
     * A user who has a profile but an empty token counts as logged out.
     */
    public boolean isLoggedIn() {
        return getCachedUserInfo() != null && !TextUtils.isEmpty(getCachedUserInfo().userToken);
    }

    /**
     * The access token is appended to the URL unchanged. The reply goes to LoginResponseListener,
     * which fetches user info before notifying the callback.
     */
    public void loginWithAccessToken(String accessToken, ApiCallback callback) {
        // login with facebook accessToken
        String url = "https://api.service.example/api/method/users.login?accessToken=" + accessToken;
        HttpPost loginRequest = new HttpPost(url);
        loginRequest.addHeader("BypassAuthorizationHeader", "<AUTH_SECRET>");
        RequestSigner.signRequest(loginRequest, url);

        RequestSender.send(loginRequest, new LoginResponseListener(this, callback));
    }

    /**
     * Precondition: a cached user must exist. Otherwise getCachedUserInfo returns null and this
     * line throws NullPointerException.
     */
    public void addUserTokenHeader(HttpRequest request) {
        request.setHeader("H-User", getCachedUserInfo().userToken);
    }

    public void fetchUserInfo(ApiCallback callback) {
        // fetch user info from server
        String url = "https://api.service.example/api/method/users.info";
        HttpGet userInfoRequest = new HttpGet(url);
        userInfoRequest.addHeader("BypassAuthorizationHeader", "<AUTH_SECRET>");
        RequestSigner.signRequest(userInfoRequest, url);
        addUserTokenHeader(userInfoRequest);

        RequestSender.send(userInfoRequest, new UserInfoResponseListener(this, callback));
    }

    /**
     * Writes an empty string instead of removing the key, and getCachedUserInfo reads that as no
     * user. finish runs after the Facebook session has been closed.
     */
    public void logout(FinishListener finish) {
        // clear user token
        userInfo = null;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("pref_user_info_key", "");
        editor.commit();

        // clear facebook access token
        Session.getActiveSession().closeAndClearTokenInformation();

        if (finish != null)
            finish.onFinish();
    }

    /**
     * Returns true at once when the user is logged in. Otherwise it shows a login dialog and
     * returns false, and the caller learns the user's choice later through the listener's
     * onConfirm or onCancel.
     */
    public boolean requireLogin(Context context, final LoginActionListener listener) {
        if (!isLoggedIn()) {
            new AlertDialog.Builder(context)
                    .setIcon(R.drawable.ic_launcher)
                    .setTitle("Đăng nhập")
                    .setMessage("Hãy đăng nhập để sử dụng chức năng này!")
                    .setNegativeButton("Bỏ qua", new LoginCancelClickListener(this, listener))
                    .setPositiveButton("Đăng nhập", new LoginConfirmClickListener(this, listener))
                    .create()
                    .show();
            return false;
        }
        return true;
    }

    /**
     * Works like requireLogin but shows the caller's message instead of the fixed text.
     */
    public boolean requireLoginWithMessage(Context context, final LoginActionListener listener, String message) {
        if (!isLoggedIn()) {
            new AlertDialog.Builder(context)
                    .setIcon(R.drawable.ic_launcher)
                    .setTitle("Đăng nhập")
                    .setMessage(message)
                    .setNegativeButton("Bỏ qua", new MessageCancelClickListener(this, listener))
                    .setPositiveButton("Đăng nhập", new MessageConfirmClickListener(this, listener))
                    .create()
                    .show();
            return false;
        }
        return true;
    }

    public UserManager withContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Replaces the in-memory copy and writes the whole object as JSON with a synchronous commit.
     */
    public void saveUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        String json = new com.google.gson.Gson().toJson(userInfo);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("pref_user_info_key", json);
        editor.commit();
    }

    /**
     * Merges only the profile fields, so the token and facebookId from login survive. Missing keys
     * become "" or 0 through optString and optLong.
     */
    public void updateUserInfoFromJson(JSONObject userInfoJson) {

        if (userInfo == null) {
            userInfo = new UserInfo();
        }

        // extract user info from json
        userInfo.avatarUrl = userInfoJson.optString("Avatar");
        userInfo.createdAt = userInfoJson.optString("CreatedAt");
        userInfo.name = userInfoJson.optString("Name");
        userInfo.rank = userInfoJson.optLong("Rank");
        userInfo.totalPhotoComments = userInfoJson.optLong("TotalPhotoComments");
        userInfo.totalPhotoViews = userInfoJson.optLong("TotalPhotoViews");
        userInfo.totalPhotoLikes = userInfoJson.optLong("TotalPhotoLikes");
        userInfo.totalPhotos = userInfoJson.optLong("TotalPhotos");

        // save user info
        saveUserInfo(userInfo);
    }

    /**
     * Sets only the token and facebookId and keeps the profile fields, so the profile already
     * shown stays in place until the info reply replaces it.
     */
    public void updateUserTokenFromJson(JSONObject loginJson) {

        if (userInfo == null) {
            userInfo = new UserInfo();
        }

        // extract UserToken and facebookid
        userInfo.userToken = loginJson.optString("UserToken");
        userInfo.facebookId = loginJson.optString("FacebookId");

        // save user info
        saveUserInfo(userInfo);
    }
}
