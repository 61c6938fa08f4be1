/*
 * Writes the show-distance switch on the privacy screen into the current user's
 * privacyShowDistance field, inverted, and calls saveEventually after each change.
 */
package app.home.settings.accountPreferences.listeners;

import android.widget.CompoundButton;

import com.brametix.app.home.settings.accountPreferences.SettingsPrivacyActivity;

public final class ShowDistanceListener implements CompoundButton.OnCheckedChangeListener {
	public final SettingsPrivacyActivity activity;

	public ShowDistanceListener(SettingsPrivacyActivity settingsPrivacyActivity) {
		this.activity = settingsPrivacyActivity;
	}

	@Override // android.widget.CompoundButton.OnCheckedChangeListener
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		SettingsPrivacyActivity settingsPrivacyActivity = this.activity;
		// The stored value is always !isChecked: checking writes false and unchecking writes true.
		// Loading the switch from privacyShowDistance needs the same flip to display consistently.
		if (isChecked) {
			settingsPrivacyActivity.currentUser.put("privacyShowDistance", false);
			settingsPrivacyActivity.currentUser.saveEventually();
			return;
		}
		settingsPrivacyActivity.currentUser.put("privacyShowDistance", true);
		settingsPrivacyActivity.currentUser.saveEventually();
	}
}
