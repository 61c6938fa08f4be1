/*
 * Shows the splash layout, reads the logged-in Parse user into currentUser, and posts a
 * SplashFetchTask to the main looper.
 */
package com.brametix.app.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.model2.AppUser;
import app.startup.SplashFetchTask;

import com.brametix.app.R;
import com.parse.ParseUser;

/**
 * The launcher: shows the splash, then routes the user (SplashFetchTask).
 */
public class SplashScreen extends AppCompatActivity {
    public AppUser currentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        currentUser = (AppUser) ParseUser.getCurrentUser();
        // Posting rather than running inline lets onCreate return and the layout show before the
        // task runs.
        new Handler(Looper.getMainLooper()).post(new SplashFetchTask(this));
    }
}
