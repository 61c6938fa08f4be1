/*
 * Saves the online-status switch on the privacy screen into the current user's
 * privacyShowOnlineStatus field as the reverse of its checked state, followed by saveEventually.
 */
package app.home.settings.accountPreferences.listeners;

import android.widget.CompoundButton;

import com.brametix.app.home.settings.accountPreferences.SettingsPrivacyActivity;

public final class ShowOnlineStatusListener implements CompoundButton.OnCheckedChangeListener {
	public final SettingsPrivacyActivity activity;

	public ShowOnlineStatusListener(SettingsPrivacyActivity settingsPrivacyActivity) {
		this.activity = settingsPrivacyActivity;
	}

	@Override // android.widget.CompoundButton.OnCheckedChangeListener
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		SettingsPrivacyActivity settingsPrivacyActivity = this.activity;
		// Checking the switch stores false and unchecking stores true. Any code that presets this
		// switch from privacyShowOnlineStatus has to negate the field the same way.
		if (isChecked) {
			settingsPrivacyActivity.currentUser.put("privacyShowOnlineStatus", false);
			settingsPrivacyActivity.currentUser.saveEventually();
			return;
		}
		settingsPrivacyActivity.currentUser.put("privacyShowOnlineStatus", true);
		settingsPrivacyActivity.currentUser.saveEventually();
	}
}
