/*
 * Builds the settings menu by giving each of the six rows its own click listener, each constructed
 * with this activity. The activity keeps no fields and no data of its own.
 */
package com.brametix.app.home.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.listeners.AboutClickListener;
import app.settings.listeners.AccountClickListener;
import app.settings.listeners.AccountPreferencesClickListener;
import app.settings.listeners.BasicInfoClickListener;
import app.settings.listeners.BlockedUsersClickListener;
import app.settings.listeners.ContactUsClickListener;

import com.brametix.app.R;

/**
 * The settings menu: each row opens its screen through its own listener.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Each listener receives the activity itself, so it can start the next screen from it.
        findViewById(R.id.settings_account).setOnClickListener(new AccountClickListener(this));
        findViewById(R.id.settings_account_preferences).setOnClickListener(new AccountPreferencesClickListener(this));
        findViewById(R.id.settings_basic_info).setOnClickListener(new BasicInfoClickListener(this));
        findViewById(R.id.settings_blocked_users).setOnClickListener(new BlockedUsersClickListener(this));
        findViewById(R.id.settings_about).setOnClickListener(new AboutClickListener(this));
        findViewById(R.id.settings_contact_us).setOnClickListener(new ContactUsClickListener(this));
    }
}
