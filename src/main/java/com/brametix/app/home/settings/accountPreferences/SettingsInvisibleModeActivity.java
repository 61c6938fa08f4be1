/*
 * Shows three privacy flags, "privacyAlmostInvisible", "privacyCloakedInvisibility" and
 * "privacyHidePremiumStatus", on one switch each. The stored values are shown as they are, not
 * inverted as on the notification and privacy screens. Each switch then gets its own listener,
 * which receives this activity.
 */
package com.brametix.app.home.settings.accountPreferences;

import android.os.Bundle;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import app.home.settings.accountPreferences.listeners.AlmostInvisibleListener;
import app.home.settings.accountPreferences.listeners.CloakedInvisibilityListener;
import app.home.settings.accountPreferences.listeners.HidePremiumStatusListener;
import app.model2.AppUser;

import com.brametix.app.R;

public class SettingsInvisibleModeActivity extends AppCompatActivity {
    public AppUser currentUser;
    public Switch almostInvisibleSwitch;
    public Switch cloakedInvisibilitySwitch;
    public Switch hidePremiumStatusSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_invisible_mode);
        currentUser = AppUser.currentFetched();
        almostInvisibleSwitch = findViewById(R.id.almost_invisible);
        cloakedInvisibilitySwitch = findViewById(R.id.cloaked_invisibility);
        hidePremiumStatusSwitch = findViewById(R.id.hide_premium_status);
        // An unset key reads as false through getBoolean, so its switch starts off.
        almostInvisibleSwitch.setChecked(currentUser.getBoolean("privacyAlmostInvisible"));
        cloakedInvisibilitySwitch.setChecked(currentUser.getBoolean("privacyCloakedInvisibility"));
        hidePremiumStatusSwitch.setChecked(currentUser.getBoolean("privacyHidePremiumStatus"));
        // Listeners are attached only after all three setChecked calls. Attaching them earlier
        // would let the initial values fire them and write back on every opening.
        almostInvisibleSwitch.setOnCheckedChangeListener(new AlmostInvisibleListener(this));
        cloakedInvisibilitySwitch.setOnCheckedChangeListener(new CloakedInvisibilityListener(this));
        hidePremiumStatusSwitch.setOnCheckedChangeListener(new HidePremiumStatusListener(this));
    }
}
