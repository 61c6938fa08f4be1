/*
 * Runs after the changed email address is saved. Only after a successful save does it request the
 * reset mail for that address, so the mail goes to the saved address. A failed save hides the
 * progress view and shows an error alert without sending a request.
 */
package app.settings.account.callbacks;

import app.chat.actions.AppUtils;

import com.brametix.app.R;
import com.brametix.app.home.settings.account.AccountActivity;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

public final class PasswordResetSaveCallback implements SaveCallback {
    public final AccountActivity activity;
    /**
     * The address that was saved, which is also the one the reset request is sent to.
     */
    public final String email;

    @Override
    public final void done(ParseException e) {
        AccountActivity accountActivity = this.activity;
        String str = this.email;
        accountActivity.getClass();
        if (e == null) {
            ParseUser.requestPasswordResetInBackground(str, new PasswordResetCallback(accountActivity));
            return;
        }
        AppUtils.hideProgress(accountActivity);
        AppUtils.showAlert(accountActivity, accountActivity.getString(R.string.error_ocurred), true);
    }

    public PasswordResetSaveCallback(AccountActivity accountActivity, String str) {
        this.activity = accountActivity;
        this.email = str;
    }
}
