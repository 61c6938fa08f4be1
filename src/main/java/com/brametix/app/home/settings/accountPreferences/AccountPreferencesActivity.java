/*
 * Shows the stored "privacyAccountDisabled" flag on a switch whose changes go to
 * AccountDisabledListener. It also wires the invisible mode, notifications and privacy rows to
 * their listeners. Each listener receives this activity and can reach currentUser and the switch
 * through its public fields.
 */
package com.brametix.app.home.settings.accountPreferences;

import android.os.Bundle;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import app.home.settings.accountPreferences.listeners.AccountDisabledListener;
import app.home.settings.accountPreferences.listeners.InvisibleModeClickListener;
import app.home.settings.accountPreferences.listeners.OpenNotificationsSettingsListener;
import app.home.settings.accountPreferences.listeners.OpenPrivacySettingsListener;
import app.model2.AppUser;

import com.brametix.app.R;

public class AccountPreferencesActivity extends AppCompatActivity {
    public AppUser currentUser;
    public Switch accountDisabledSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_preferences);
        currentUser = AppUser.currentFetched();
        // ParseObject.getBoolean returns false for a missing key, so an unset flag shows the
        // switch off.
        accountDisabledSwitch = findViewById(R.id.account_disabled);
        // The stored value is shown before the listener is set, so opening the screen writes nothing.
        accountDisabledSwitch.setChecked(currentUser.getBoolean("privacyAccountDisabled"));
        accountDisabledSwitch.setOnCheckedChangeListener(new AccountDisabledListener(this));
        findViewById(R.id.invisible_mode).setOnClickListener(new InvisibleModeClickListener(this));
        findViewById(R.id.notifications).setOnClickListener(new OpenNotificationsSettingsListener(this));
        findViewById(R.id.privacy).setOnClickListener(new OpenPrivacySettingsListener(this));
    }
}
