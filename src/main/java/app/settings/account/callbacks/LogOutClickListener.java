package app.settings.account.callbacks;

import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.settings.account.AccountActivity;
import com.parse.ParseInstallation;
import com.parse.ParsePush;

/**
 * Starts logging out. It detaches the user from this device's installation and push channel, then
 * saves the user, with LogOutAfterSaveCallback going on to the actual log-out.
 */
public final class LogOutClickListener implements View.OnClickListener {
    public final AccountActivity activity;

    @Override
    public final void onClick(View v) {
        AccountActivity accountActivity = this.activity;
        accountActivity.getClass();
        AppUtils.setLoading(accountActivity, false);
        // The installation save and the push unsubscribe run in the background with no callback,
        // so log-out goes ahead even if they fail.
        ParseInstallation.getCurrentInstallation().remove("user");
        ParseInstallation.getCurrentInstallation().saveInBackground();
        ParsePush.unsubscribeInBackground("global");
        accountActivity.currentUser.remove("installation");
        // The log-out chain continues only from this save's callback, which runs after the
        // "installation" field is removed.
        accountActivity.currentUser.saveInBackground(new LogOutAfterSaveCallback(accountActivity));
    }

    public LogOutClickListener(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }
}
