/*
 * Shows two privacy flags, "privacyShowDistance" and "privacyShowOnlineStatus", inverted, on one
 * switch each. Each switch then gets its own listener, built with this activity.
 */
package com.brametix.app.home.settings.accountPreferences;

import android.os.Bundle;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import app.home.settings.accountPreferences.listeners.ShowDistanceListener;
import app.home.settings.accountPreferences.listeners.ShowOnlineStatusListener;
import app.model2.AppUser;

import com.brametix.app.R;

public class SettingsPrivacyActivity extends AppCompatActivity {
    public AppUser currentUser;
    public Switch showDistanceSwitch;
    public Switch showOnlineStatusSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_privacy);
        currentUser = AppUser.currentFetched();
        showDistanceSwitch = findViewById(R.id.show_distance);
        showOnlineStatusSwitch = findViewById(R.id.show_online_status);
        // The listeners store the inverse of the switch, so the switch shows the inverse too.
        showDistanceSwitch.setChecked(!currentUser.getBoolean("privacyShowDistance"));
        // Worked example: when "privacyShowOnlineStatus" is unset, getBoolean gives false, so the
        // switch starts checked.
        showOnlineStatusSwitch.setChecked(!currentUser.getBoolean("privacyShowOnlineStatus"));
        // Attached only after both setChecked calls, so opening the screen fires neither listener.
        showDistanceSwitch.setOnCheckedChangeListener(new ShowDistanceListener(this));
        showOnlineStatusSwitch.setOnCheckedChangeListener(new ShowOnlineStatusListener(this));
    }
}
