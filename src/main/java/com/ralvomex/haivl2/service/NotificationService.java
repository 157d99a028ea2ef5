/*
 * Checks for unread notifications once per start. onStartCommand sends a signed GET carrying the
 * user's token through RequestSender, with this service as the callback, or stops at once when
 * nobody is logged in. onResult reads the count from the reply, posts a notification when it is
 * positive, and then stops the service either way.
 */
package com.ralvomex.haivl2.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ralvomex.haivl2.HaivlApp;
import com.ralvomex.haivl2.MainActivity;
import com.ralvomex.haivl2.R;

import app.http.RequestSender;
import app.http.RequestSigner;
import app.http.ResponseCallback;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

/**
 * Started by the main screen's alarm: for a logged-in user, asks for the unread notification
 * count and, when there are some, posts notification 1, which opens the app.
 */
public class NotificationService extends Service implements ResponseCallback {

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; returning null refuses it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (HaivlApp.getInstance().getUserManager().isLoggedIn()) {
            String url = "https://api.funsite.example/api/method/users.notification";
            HttpGet request = new HttpGet(url);
            RequestSigner.signRequest(request, url);
            HaivlApp.getInstance().getUserManager().addUserTokenHeader(request);
            RequestSender.send(request, this);
        } else {
            stopSelf();
        }
        // START_NOT_STICKY: if the process is killed during a check, the system does not restart
        // the service on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onResult(JSONObject json) {
        // A null reply, such as one that was not JSON, or a missing field counts as zero, so
        // nothing is posted.
        int count = json == null ? 0 : json.optInt("UnreadNotifications");
        if (count > 0) {
            PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);
            // The fixed id 1 makes each new notification replace the previous one instead of
            // stacking; auto-cancel removes it once it is tapped.
            Notification notification = new Notification.Builder(this)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("Bạn có " + count + " thông báo mới")
                    .setContentIntent(open)
                    .setAutoCancel(true)
                    .build();
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(1, notification);
        }
        // Ends the service after every result, whether or not a notification went out.
        stopSelf();
    }
}
