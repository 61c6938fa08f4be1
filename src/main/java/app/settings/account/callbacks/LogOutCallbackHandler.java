/*
 * Final step of logging out, called when the Parse log-out finishes. On success it hides the
 * progress view, resets the stored COUNTER_ALL value to 0 and opens the welcome screen with the
 * back stack cleared, so Back cannot return to the account screens. On failure it hides the
 * progress view and shows an error alert.
 */
package app.settings.account.callbacks;

import android.content.SharedPreferences;

import app.chat.actions.AppUtils;

import com.brametix.app.R;
import com.brametix.app.auth.WelcomeActivity;
import com.brametix.app.home.settings.account.AccountActivity;
import com.parse.LogOutCallback;
import com.parse.ParseException;

public final class LogOutCallbackHandler implements LogOutCallback {
    public final AccountActivity activity;

    public LogOutCallbackHandler(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseException e) {
        AccountActivity accountActivity = this.activity;
        accountActivity.getClass();
        if (e == null) {
            AppUtils.hideProgress(accountActivity);
            // Mode 0 is Context.MODE_PRIVATE. apply() writes the change to disk in the background
            // and does not report errors.
            SharedPreferences.Editor prefsEditor = accountActivity.getSharedPreferences("application_preferences", 0).edit();
            prefsEditor.putInt("COUNTER_ALL", 0);
            prefsEditor.apply();
            AppUtils.openActivityAndClearStack(accountActivity, WelcomeActivity.class);
            return;
        }
        AppUtils.hideProgress(accountActivity);
        AppUtils.showAlert(accountActivity, accountActivity.getString(R.string.error_ocurred), true);
    }
}
