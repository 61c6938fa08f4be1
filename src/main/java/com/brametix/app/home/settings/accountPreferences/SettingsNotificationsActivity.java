/*
 * Shows six push flags of the signed-in user, each on its own switch. Each switch gets its own
 * listener, built with this activity.
 */
package com.brametix.app.home.settings.accountPreferences;

import android.os.Bundle;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import app.home.settings.accountPreferences.listeners.PushFavoritedYouListener;
import app.home.settings.accountPreferences.listeners.PushLikedYouListener;
import app.home.settings.accountPreferences.listeners.PushLiveListener;
import app.home.settings.accountPreferences.listeners.PushMatchesListener;
import app.home.settings.accountPreferences.listeners.PushMessagesListener;
import app.home.settings.accountPreferences.listeners.PushProfileVisitorListener;
import app.model2.AppUser;

import com.brametix.app.R;

public class SettingsNotificationsActivity extends AppCompatActivity {
    public AppUser currentUser;
    public Switch favoritedYouSwitch;
    public Switch likedYouSwitch;
    public Switch liveSwitch;
    public Switch matchesSwitch;
    public Switch messagesSwitch;
    public Switch profileVisitorSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_notifications);
        currentUser = AppUser.currentFetched();
        favoritedYouSwitch = findViewById(R.id.push_favorited_you);
        likedYouSwitch = findViewById(R.id.push_liked_you);
        liveSwitch = findViewById(R.id.push_live);
        matchesSwitch = findViewById(R.id.push_matches);
        messagesSwitch = findViewById(R.id.push_messages);
        profileVisitorSwitch = findViewById(R.id.push_profile_visitor);
        // The listeners store the inverse of the switch, so the switch shows the inverse too.
        favoritedYouSwitch.setChecked(!currentUser.getBoolean("pushFavoritedYou"));
        // Worked example: when "pushLikedYou" is unset, getBoolean gives false, so likedYouSwitch
        // starts checked. Only when the stored value is true does it start unchecked.
        likedYouSwitch.setChecked(!currentUser.getBoolean("pushLikedYou"));
        liveSwitch.setChecked(!currentUser.getBoolean("pushLive"));
        matchesSwitch.setChecked(!currentUser.getBoolean("pushMatches"));
        messagesSwitch.setChecked(!currentUser.getBoolean("pushMessages"));
        profileVisitorSwitch.setChecked(!currentUser.getBoolean("pushProfileVisitor"));
        // The listeners come after all six setChecked calls, so the initial values fire none of
        // them. Moving a listener above its setChecked would write the inverted value back each
        // time the screen opens.
        favoritedYouSwitch.setOnCheckedChangeListener(new PushFavoritedYouListener(this));
        likedYouSwitch.setOnCheckedChangeListener(new PushLikedYouListener(this));
        liveSwitch.setOnCheckedChangeListener(new PushLiveListener(this));
        matchesSwitch.setOnCheckedChangeListener(new PushMatchesListener(this));
        messagesSwitch.setOnCheckedChangeListener(new PushMessagesListener(this));
        profileVisitorSwitch.setOnCheckedChangeListener(new PushProfileVisitorListener(this));
    }
}
