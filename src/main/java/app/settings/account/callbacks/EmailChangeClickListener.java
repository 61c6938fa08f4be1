/*
 * Checks the email field, then starts a password-reset request in the background. Empty or badly
 * formed input only sets an error on the field. Otherwise it either saves a changed address and
 * asks for the reset mail in PasswordResetSaveCallback, or asks for the mail at once, with
 * PasswordResetCallback handling the result.
 */
package app.settings.account.callbacks;

import android.util.Patterns;
import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.R;
import com.brametix.app.home.settings.account.AccountActivity;
import com.parse.ParseUser;

public final class EmailChangeClickListener implements View.OnClickListener {
    public final AccountActivity activity;

    @Override
    public final void onClick(View view) {
        AccountActivity accountActivity = this.activity;
        // Drops every space character, then trims any other whitespace at both ends; for example,
        // "ab c " becomes "abc".
        String emailInputnew = accountActivity.emailInput.getText().toString().replaceAll(" ", "").trim();
        if (emailInputnew.length() == 0) {
            accountActivity.emailInput.setError(accountActivity.getString(R.string.email_empty));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailInputnew).matches()) {
            accountActivity.emailInput.setError(accountActivity.getString(R.string.invalid_email));
        } else {
            AppUtils.setLoading(accountActivity, false);
            // A changed address is saved first, then the reset mail is requested
            if (accountActivity.currentUser.getEmailAddress().isEmpty() || !accountActivity.currentUser.getEmailAddress().equals(emailInputnew)) {
                accountActivity.currentUser.put("email", emailInputnew);
                accountActivity.currentUser.saveInBackground(new PasswordResetSaveCallback(accountActivity, emailInputnew));
                // The return stops the reset request below from running as well;
                // PasswordResetSaveCallback sends it after the save completes.
                return;
            }
            ParseUser.requestPasswordResetInBackground(emailInputnew, new PasswordResetCallback(accountActivity));
        }
    }

    public EmailChangeClickListener(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }
}
