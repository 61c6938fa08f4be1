/*
 * Handles a tap on the invisible-mode entry of the account preferences screen by branching on the
 * current user's premium status. Premium users open SettingsInvisibleModeActivity, and everyone
 * else goes to PaymentsActivity with the payment and premium type extras.
 */
package app.home.settings.accountPreferences.listeners;

import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.payments.PaymentsActivity;
import com.brametix.app.home.settings.accountPreferences.AccountPreferencesActivity;
import com.brametix.app.home.settings.accountPreferences.SettingsInvisibleModeActivity;

public final class InvisibleModeClickListener implements View.OnClickListener {
	public final AccountPreferencesActivity activity;

	public InvisibleModeClickListener(AccountPreferencesActivity accountPreferencesActivity) {
		this.activity = accountPreferencesActivity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		AccountPreferencesActivity accountPreferencesActivity = this.activity;
		// Premium status is read on every click rather than cached in the listener, so the route
		// follows whatever the current user reports at that moment.
		if (accountPreferencesActivity.currentUser.isPremium()) {
			// Without the return, a premium user would also get the payment screen launched after
			// the settings screen.
			AppUtils.startActivity(accountPreferencesActivity, SettingsInvisibleModeActivity.class);
			return;
		}
		// Non-premium users are sent to the incognito premium purchase
		AppUtils.startActivityWithExtras(accountPreferencesActivity, PaymentsActivity.class, "PAYMENT_TYPE", "DATOO_PREMIUM", "PREMIUM_TYPE", "DATOO_PREMIUM_INCOGNITO");
	}
}
