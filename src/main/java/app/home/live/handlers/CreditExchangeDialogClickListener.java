/*
 * Positive-button handler of the token-to-credit confirmation: it shows loading, moves the amounts
 * on the current user and saves, leaving the outcome to ExchangeSaveCallback.
 */
package app.home.live.handlers;

import android.content.DialogInterface;

import app.chat.actions.AppUtils;
import com.brametix.app.home.live.WalletActivity;

public final class CreditExchangeDialogClickListener
        implements DialogInterface.OnClickListener {
    public final int tokens;
    public final int credits;
    public final WalletActivity walletActivity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppUtils.showLoading(walletActivity, false);
        // Both fields change through increments, e.g. tokens 500 and credits 50 give tokens −500
        // and credit +50 on the user; the callback receives credits first, then tokens.
        walletActivity.currentUser.increment("tokens", (Number) (-tokens));
        walletActivity.currentUser.increment("credit", (Number) credits);
        walletActivity.currentUser.saveInBackground(new ExchangeSaveCallback(walletActivity, credits, tokens));
    }

    public CreditExchangeDialogClickListener(WalletActivity walletActivity, int tokens, int credits) {
        this.walletActivity = walletActivity;
        this.tokens = tokens;
        this.credits = credits;
    }
}
