/*
 * Sets up the process once in onCreate: the emoji provider, the Parse model subclasses, the Parse
 * client from string resources, then itself as the lifecycle listener. It counts started
 * activities, so each return to the front runs PresenceTask and has the call store listen. It also
 * tracks the resumed activity and builds the shared AppComponent lazily.
 */
package com.brametix.app.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.model2.*;
import app.startup.SessionSaveTask;

import com.brametix.app.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.parse.Parse;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.Arrays;

/**
 * The app: initialises Parse from the settings, registers the model classes, keeps the activity in
 * front and stamps the user's presence each time the app comes to the front.
 */
public class Application extends android.app.Application implements android.app.Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate; getInstance returns null before that has run.
     */
    private static Application instance;

    public Context context;
    public Activity currentActivity;
    private FirebaseAnalytics analytics;
    /**
     * Activities between onStart and onStop; 0 means no screen of the app is started.
     */
    private int startedActivities;
    private app.resources.calls.engine.AppComponent appComponent;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        analytics = FirebaseAnalytics.getInstance(this);
        EmojiManager.install(new GoogleEmojiProvider());

        // The subclasses are registered before Parse.initialize, which is the order the Parse SDK
        // expects.
        for (Class<? extends ParseObject> model : Arrays.asList(AppUser.class, AutoMessage.class, Call.class,
                Connection.class, Encounter.class, Follow.class, Gift.class, HangoutSpot.class, LiveMessage.class,
                Message.class, Payments.class, Picture.class, Report.class, Streaming.class, WithdrawalRecord.class))
            ParseObject.registerSubclass(model);
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_app_id))
                .clientKey(getString(R.string.parse_client_key))
                .server(getString(R.string.parse_server_url))
                .build());

        registerActivityLifecycleCallbacks(this);
    }

    /** What the call screens share (calls). */
    public app.resources.calls.engine.AppComponent getAppComponent() {
        // Built on the first call and reused after, so every caller shares one AppComponent.
        if (appComponent == null)
            appComponent = new app.resources.calls.engine.AppComponent();
        return appComponent;
    }

    public FirebaseAnalytics getTracker() {
        return analytics;
    }

    public FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Coming to the front: the user's presence is stamped.
        if (startedActivities++ == 0) {
            // The post-increment compares the old count, so only the step from 0 to 1 gets here; a
            // second screen starting while one is up (1 to 2) skips it.
            new PresenceTask().run();
            getAppComponent().callStore.listen(this);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Stopping the last activity brings the count back to 0, so the next start counts as a
        // fresh return to the front.
        startedActivities--;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The last resumed activity stays here while it is paused or stopped; only its destruction
        // clears it.
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Checked first so that destroying an older activity does not clear a newer one that
        // resumed after it.
        if (currentActivity == activity)
            currentActivity = null;
    }

    /** Stamps the logged-in user's presence (SessionSaveTask). */
    public class PresenceTask implements Runnable {
        public final Application outer = Application.this;

        @Override
        public void run() {
            // SessionSaveTask receives this task and the current user, which is null when nobody
            // is logged in.
            new SessionSaveTask(this, (AppUser) ParseUser.getCurrentUser()).run();
        }
    }
}
