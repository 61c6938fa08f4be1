/*
 * Second step of logging out: runs after the user save started by the log-out button. On success
 * it starts the Parse log-out, which LogOutCallbackHandler finishes. On failure it hides the
 * progress view and shows an error alert, and the user stays logged in.
 */
package app.settings.account.callbacks;

import app.chat.actions.AppUtils;

import com.brametix.app.R;
import com.brametix.app.home.settings.account.AccountActivity;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

/**
 * Holds the account activity; its progress view and alerts are updated when the save fails.
 */
public final class LogOutAfterSaveCallback implements SaveCallback {
    public final AccountActivity activity;

    @Override
    public final void done(ParseException e) {
        AccountActivity accountActivity = this.activity;
        accountActivity.getClass();
        if (e == null) {
            ParseUser.logOutInBackground(new LogOutCallbackHandler(accountActivity));
            return;
        }
        AppUtils.hideProgress(accountActivity);
        AppUtils.showAlert(accountActivity, accountActivity.getString(R.string.error_ocurred), true);
    }

    public LogOutAfterSaveCallback(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }
}
