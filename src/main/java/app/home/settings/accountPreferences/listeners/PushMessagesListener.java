/*
 * Records the messages notification switch in the current user's pushMessages field as the
 * negation of its checked state, then asks for a save with saveEventually.
 */
package app.home.settings.accountPreferences.listeners;

import android.widget.CompoundButton;

import com.brametix.app.home.settings.accountPreferences.SettingsNotificationsActivity;

public final class PushMessagesListener implements CompoundButton.OnCheckedChangeListener {
	public final SettingsNotificationsActivity activity;

	public PushMessagesListener(SettingsNotificationsActivity settingsNotificationsActivity) {
		this.activity = settingsNotificationsActivity;
	}

	@Override // android.widget.CompoundButton.OnCheckedChangeListener
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		SettingsNotificationsActivity settingsNotificationsActivity = this.activity;
		// pushMessages == !isChecked after every toggle. Checking the switch writes false and
		// unchecking writes true, and the switch's initial state must be derived with the same
		// flip.
		if (isChecked) {
			settingsNotificationsActivity.currentUser.put("pushMessages", false);
			settingsNotificationsActivity.currentUser.saveEventually();
			return;
		}
		settingsNotificationsActivity.currentUser.put("pushMessages", true);
		settingsNotificationsActivity.currentUser.saveEventually();
	}
}
