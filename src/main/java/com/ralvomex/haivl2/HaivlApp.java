package com.ralvomex.haivl2;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.ralvomex.haivl2.photo.read.ReadStateTracker;
import com.squareup.otto.Bus;

import user.UserManager;

/**
 * The application: holds the logged-in user, the read-state tracker, the event bus and the
 * analytics tracker for every screen.
 */
public class HaivlApp extends Application {
    private static HaivlApp instance;
    private static Bus eventBus;

    private UserManager userManager;
    private ReadStateTracker readStateTracker;
    private Tracker tracker;

    public static HaivlApp getInstance() {
        return instance;
    }

    /**
     * The bus enforces the main thread, so events are posted and received there.
     */
    public static Bus getEventBus() {
        return eventBus;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        eventBus = new Bus();
        userManager = new UserManager().withContext(this);
        readStateTracker = new ReadStateTracker();
        tracker = GoogleAnalytics.getInstance(this).newTracker("UA-00000000-1");
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public ReadStateTracker getReadStateTracker() {
        return readStateTracker;
    }

    public Tracker getTracker() {
        return tracker;
    }
}
