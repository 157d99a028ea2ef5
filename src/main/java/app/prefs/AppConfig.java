package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvomex.haivl2.photo.LikeManager;
import com.ralvomex.haivl2.photo.PhotoController;

import java.util.Iterator;
import java.util.UUID;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

import app.http.RequestSender;
import app.http.RequestSigner;
import app.http.ResponseCallback;
import app.promo.AdManager;
import app.promo.BuildInfo;

/**
 * Shared state of the app: the photo list controller, screen and preference values, and the app
 * config the server sends, cached in preferences under the names the server gives its keys.
 */
public class AppConfig {
    public static final String adIdKey = "ad_id";
    public static final String adMessageKeyPrefix = "ad_message_";
    public static final String adUrlKeyPrefix = "ad_url_";
    public static final String adShowTimeKeyPrefix = "ad_show_times_";
    public static final String adCurrentShowTimeKeyPrefix = "ad_current_show_times_";
    public static final String adClickedKeyPrefix = "ad_clicked_";

    public static final String adNetworkKey = "AdNetwork";
    public static final String bannerSizeKey = "BannerSize";
    public static final String facebookAdIdKey = "FacebookAdId";
    public static final String facebookInterstitialIdKey = "FacebookInterstitialId";
    public static final String inAppAdsUrlKey = "InAppAdsUrl";
    public static final String inAppAdsSharePercentKey = "InAppAdsSharePercent";
    public static final String inAppAdsKeywordsKey = "InAppAdsKeywords";
    public static final String interstitialAdIdKey = "InterstitialAdId";
    public static final String interstitialAdNetworkKey = "InterstitialAdNetwork";
    public static final String interstitialSkipAKey = "InterstitialSkipA";
    public static final String interstitialSkipBKey = "InterstitialSkipB";
    public static final String moreAppsKey = "MoreApps";
    public static final String moreVideosOpenKey = "MoreVideosOpen";
    public static final String moreVideosUrlKey = "MoreVideosUrl";

    private static AppConfig instance;

    /** The photo list of the main screen. */
    public PhotoController photoController = new PhotoController();
    /** Width of a list item in pixels. */
    public int listItemWidth;
    /** Height of the ad bar in pixels. */
    public int adHeight;
    /** The HD images preference. */
    public boolean imageHd;
    /** The videos and sensitive photos preference. */
    public boolean loadVideos;
    public LikeManager likeManager;

    private SharedPreferences preferences;
    private boolean attached;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * Opens the cache and asks the server for the current config; the reply replaces the cached
     * values, so this start reads those of the last reply.
     */
    public void attach(Context context) {
        preferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
        attached = true;
        String url = "http://api.photosite.example/api/method/app.config?version=" + BuildInfo.version
                + "&store=" + BuildInfo.storeName;
        HttpGet request = new HttpGet(url);
        RequestSigner.signRequest(request, url);
        RequestSender.send(request, new ResponseCallback() {
            @Override
            public void onResult(JSONObject json) {
                if (attached && json != null && json.optBoolean("Success")) {
                    saveConfig(json);
                }
            }
        });
    }

    /**
     * A reply that arrives after this is dropped.
     */
    public void detach() {
        attached = false;
    }

    private void saveConfig(JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            if (value instanceof Number) {
                putLong(key, ((Number) value).longValue());
            } else if (value instanceof Boolean) {
                setBoolean(key, (Boolean) value);
            } else if (!(value instanceof JSONObject)) {
                putString(key, String.valueOf(value));
            }
        }
        AdManager.saveAdInfo(json.optJSONObject("Ad"));
    }

    public String getCachedString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * -1 when the key was never stored.
     */
    public long getCachedLong(String key) {
        return preferences.getLong(key, -1);
    }

    public boolean getCachedBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public String getPromoteOtherUrl() {
        return getCachedString("PromoteOtherUrl");
    }

    public String getAdmobId() {
        return getCachedString("AdmobId");
    }

    public String getAppId() {
        return getCachedString("AppId");
    }

    public boolean isNeedUpdate() {
        return getCachedBoolean("NeedUpdate");
    }

    /**
     * Made once per install and sent to the server as clientId.
     */
    public String getDeviceId() {
        String id = getCachedString("device_id");
        if (id.equals("")) {
            id = UUID.randomUUID().toString();
            putString("device_id", id);
        }
        return id;
    }

    /**
     * Hours between background notification checks; negative until chosen, 0 for none.
     */
    public long getNotifyTime() {
        return getCachedLong("notify_time");
    }

    public void setNotifyTime(int hours) {
        putLong("notify_time", hours);
    }
}
