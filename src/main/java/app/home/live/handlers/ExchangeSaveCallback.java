/*
 * Finishes a token-to-credit exchange after the user's balance save. On success it writes a
 * completed exchange WithdrawalRecord, tells the user and closes the exchange sheet. On failure it
 * shows an error.
 */
package app.home.live.handlers;

import app.chat.actions.AppUtils;
import app.model2.WithdrawalRecord;
import com.brametix.app.R;
import com.brametix.app.home.live.WalletActivity;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;

public final class ExchangeSaveCallback
        implements SaveCallback {
    public final int tokenAmount;
    public final int credits;
    public final WalletActivity walletActivity;

    @Override
    public final void done(ParseException parseException) {
        int tokens = this.tokenAmount;
        if (parseException == null) {
            // Credits and tokens recorded here are the same amounts that were incremented on the
            // user.
            ParseObject object = new WithdrawalRecord();
            object.put("author", walletActivity.currentUser);
            object.put("credits", credits);
            object.put("tokens", tokens);
            object.put("type", "exchange");
            object.put("completed", true);
            // The record is saved without a callback; its outcome does not affect the message
            // shown below.
            object.saveInBackground();
            AppUtils.showMessage(walletActivity, walletActivity.getString(R.string.tokens_exchanged), false);
            if (walletActivity.exchangeDialog.isShowing()) {
                walletActivity.exchangeDialog.dismiss();
            }
        } else {
            AppUtils.showMessage(walletActivity, walletActivity.getString(R.string.error_ocurred), true);
        }
        // Loading is hidden on both paths, balancing the showLoading call made before the save
        // started.
        AppUtils.hideLoading(walletActivity);
    }

    public ExchangeSaveCallback(WalletActivity walletActivity, int credits, int tokens) {
        this.walletActivity = walletActivity;
        this.credits = credits;
        this.tokenAmount = tokens;
    }
}
