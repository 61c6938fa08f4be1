/*
 * Copies the hide-premium-status switch on the invisible-mode screen into the current user's
 * privacyHidePremiumStatus field and asks for a save through saveEventually.
 */
package app.home.settings.accountPreferences.listeners;

import android.widget.CompoundButton;

import com.brametix.app.home.settings.accountPreferences.SettingsInvisibleModeActivity;

public final class HidePremiumStatusListener implements CompoundButton.OnCheckedChangeListener {
	public final SettingsInvisibleModeActivity activity;

	public HidePremiumStatusListener(SettingsInvisibleModeActivity settingsInvisibleModeActivity) {
		this.activity = settingsInvisibleModeActivity;
	}

	@Override // android.widget.CompoundButton.OnCheckedChangeListener
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		SettingsInvisibleModeActivity settingsInvisibleModeActivity = this.activity;
		// Both branches store the switch's own state, so privacyHidePremiumStatus == isChecked
		// after every toggle. Each toggle leads to one put and one save call.
		if (isChecked) {
			settingsInvisibleModeActivity.currentUser.put("privacyHidePremiumStatus", true);
			settingsInvisibleModeActivity.currentUser.saveEventually();
			return;
		}
		settingsInvisibleModeActivity.currentUser.put("privacyHidePremiumStatus", false);
		settingsInvisibleModeActivity.currentUser.saveEventually();
	}
}
