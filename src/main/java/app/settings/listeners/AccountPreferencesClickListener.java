/*
 * Opens the account preferences screen from the settings screen when the view is clicked.
 * AppUtils.openActivity starts it with the settings activity as the context.
 */
package app.settings.listeners;

import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.settings.SettingsActivity;
import com.brametix.app.home.settings.accountPreferences.AccountPreferencesActivity;

public final class AccountPreferencesClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    @Override
    public final void onClick(View v) {
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.getClass();
        AppUtils.openActivity(settingsActivity, AccountPreferencesActivity.class);
    }

    public AccountPreferencesClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
