/*
 * Handles the result of a password-reset request. On success it marks the user as having a
 * password, saves the user with BackAfterSaveCallback, which leaves the screen once the save
 * succeeds, and confirms that the mail was sent. On failure it logs the exception, hides the
 * progress view and shows an error alert.
 */
package app.settings.account.callbacks;

import app.chat.actions.AppUtils;

import com.brametix.app.R;
import com.brametix.app.home.settings.account.AccountActivity;
import com.parse.ParseException;
import com.parse.RequestPasswordResetCallback;

public final class PasswordResetCallback implements RequestPasswordResetCallback {
    public final AccountActivity activity;

    @Override
    public final void done(ParseException parseException) {
        AccountActivity accountActivity = this.activity;
        accountActivity.getClass();
        if (parseException == null) {
            accountActivity.currentUser.setHasPassword(true);
            // The save runs in the background, so the progress view is hidden and the alert is
            // shown before it completes.
            accountActivity.currentUser.saveInBackground(new BackAfterSaveCallback(accountActivity));
            AppUtils.hideProgress(accountActivity);
            AppUtils.showAlert(accountActivity, accountActivity.getString(R.string.email_newpass_sent), false);
            return;
        }
        AppUtils.logError(accountActivity, parseException);
        AppUtils.hideProgress(accountActivity);
        AppUtils.showAlert(accountActivity, accountActivity.getString(R.string.error_ocurred), true);
    }

    public PasswordResetCallback(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }
}
