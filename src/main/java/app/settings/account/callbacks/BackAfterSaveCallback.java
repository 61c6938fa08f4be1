/*
 * Ends the password-reset chain in the account screen. After a user save, it leaves the screen
 * only when the save succeeded; on failure it does nothing, so the user stays on the account
 * screen.
 */
package app.settings.account.callbacks;

import com.brametix.app.home.settings.account.AccountActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class BackAfterSaveCallback implements SaveCallback {
    public final AccountActivity activity;

    @Override
    public final void done(ParseException e) {
        AccountActivity accountActivity = this.activity;
        accountActivity.getClass();
        if (e == null) {
            accountActivity.onBackPressed();
        }
    }

    public BackAfterSaveCallback(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }
}
