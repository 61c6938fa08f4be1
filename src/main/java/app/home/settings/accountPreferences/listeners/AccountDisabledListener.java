/*
 * Copies the account-disabled switch straight into the current user's privacyAccountDisabled field
 * and saves it, so the stored flag always matches the switch's checked state.
 */
package app.home.settings.accountPreferences.listeners;

import android.widget.CompoundButton;

import com.brametix.app.home.settings.accountPreferences.AccountPreferencesActivity;

public final class AccountDisabledListener implements CompoundButton.OnCheckedChangeListener {
	public final AccountPreferencesActivity activity;

	public AccountDisabledListener(AccountPreferencesActivity accountPreferencesActivity) {
		this.activity = accountPreferencesActivity;
	}

	@Override // android.widget.CompoundButton.OnCheckedChangeListener
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		AccountPreferencesActivity accountPreferencesActivity = this.activity;
		// Unlike the invisible-mode and notification listeners, this one saves with
		// saveInBackground instead of saveEventually.
		accountPreferencesActivity.currentUser.put("privacyAccountDisabled", isChecked);
		accountPreferencesActivity.currentUser.saveInBackground();
	}
}
