/*
 * Opens SettingsNotificationsActivity from the account preferences screen whenever the bound view
 * is tapped, with the stored activity as the launching context.
 */
package app.home.settings.accountPreferences.listeners;

import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.settings.accountPreferences.AccountPreferencesActivity;
import com.brametix.app.home.settings.accountPreferences.SettingsNotificationsActivity;

public final class OpenNotificationsSettingsListener implements View.OnClickListener {
	public final AccountPreferencesActivity activity;

	public OpenNotificationsSettingsListener(AccountPreferencesActivity accountPreferencesActivity) {
		this.activity = accountPreferencesActivity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		AccountPreferencesActivity accountPreferencesActivity = this.activity;
		accountPreferencesActivity.getClass();
		// The clicked view is not used, so the same screen opens no matter which view this
		// listener is attached to.
		AppUtils.startActivity(accountPreferencesActivity, SettingsNotificationsActivity.class);
	}
}
