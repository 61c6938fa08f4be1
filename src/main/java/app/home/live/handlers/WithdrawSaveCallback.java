/*
 * Completion handler for saving a withdrawal request. On success it deducts the withdrawn tokens
 * from the user, saves the user, shows a confirmation and closes the exchange dialog if it is
 * open. On failure it shows an error. The progress indicator is hidden in both cases.
 */
package app.home.live.handlers;

import com.brametix.app.R;
import com.brametix.app.home.live.WalletActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

import app.chat.actions.AppUtils;

public final class WithdrawSaveCallback implements SaveCallback {
    public final WalletActivity activity;
    public final int amount;

    public WithdrawSaveCallback(WalletActivity activity, int withdrawTokens) {
        this.activity = activity;
        amount = withdrawTokens;
    }

    @Override
    public void done(ParseException e) {
        WalletActivity a = activity;
        final int withdrawTokens = amount;
        if (e == null) {
            // Incrementing by a negative amount subtracts, so withdrawing 250 from a balance of
            // 400 leaves 150 once the save completes.
            a.currentUser.increment("tokens", -withdrawTokens);
            a.currentUser.saveInBackground();
            AppUtils.showMessage(a, a.getString(R.string.tokens_withdrawed), false);
            if (a.exchangeDialog.isShowing()) {
                a.exchangeDialog.dismiss();
            }
        } else {
            AppUtils.showMessage(a, a.getString(R.string.error_ocurred), true);
        }
        AppUtils.hideProgress(a);
    }
}
