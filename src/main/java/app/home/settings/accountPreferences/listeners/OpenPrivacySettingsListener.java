/*
 * Opens SettingsPrivacyActivity from the account preferences screen whenever the bound view is
 * tapped, with the stored activity as the launching context.
 */
package app.home.settings.accountPreferences.listeners;

import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.settings.accountPreferences.AccountPreferencesActivity;
import com.brametix.app.home.settings.accountPreferences.SettingsPrivacyActivity;

public final class OpenPrivacySettingsListener implements View.OnClickListener {
	public final AccountPreferencesActivity activity;

	public OpenPrivacySettingsListener(AccountPreferencesActivity accountPreferencesActivity) {
		this.activity = accountPreferencesActivity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		AccountPreferencesActivity accountPreferencesActivity = this.activity;
		accountPreferencesActivity.getClass();
		// The clicked view is ignored, so every view sharing this listener leads to the same
		// privacy screen.
		AppUtils.startActivity(accountPreferencesActivity, SettingsPrivacyActivity.class);
	}
}
