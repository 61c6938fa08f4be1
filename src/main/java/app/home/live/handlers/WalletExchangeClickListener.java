/*
 * Confirm handler for the wallet dialog. It validates the entered amount and, for withdrawals, an
 * email address, then opens a confirmation dialog. The branch depends on the selected option label
 * and a minimum balance: 100 tokens for an exchange and 200 for a withdrawal. Computed amounts go
 * to CreditExchangeDialogClickListener or WithdrawDialogClickListener, which run when the user
 * confirms; this class only checks values and derives amounts.
 */
package app.home.live.handlers;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.brametix.app.R;
import com.brametix.app.home.live.WalletActivity;

import app.chat.actions.AppUtils;

public final class WalletExchangeClickListener implements View.OnClickListener {
    public final WalletActivity activity;
    public final EditText emailField;
    public final EditText amountField;

    public WalletExchangeClickListener(WalletActivity activity, EditText amountField, EditText emailField) {
        this.activity = activity;
        this.amountField = amountField;
        this.emailField = emailField;
    }

    @Override
    public void onClick(View v) {
        WalletActivity a = activity;
        // Both the option match and a balance of at least 100 are needed. For example, a user with
        // 80 tokens who picks exchange falls through to the insufficient-token message in the
        // final else.
        if (a.selectedOption.equals(a.exchangeLabel) && a.currentUser.getTokens() >= 100) {//Exchange
            //Validate if amount >= 100, <= largest than user balance
            if (amountField.getText() != null && amountField.getText().length() > 0) {
                // The exchange amount must be at least 100 and no larger than the current token
                // balance; each check shows its own error.
                if (Integer.parseInt(amountField.getText().toString()) < 100) {
                    amountField.setError(String.format(a.getString(R.string.wallet_excha_min), 100));
                } else if (Integer.parseInt(amountField.getText().toString()) > a.currentUser.getTokens()) {
                    AppUtils.showMessage(a, String.format(a.getString(R.string.insuficient_token_error), a.currentUser.getTokens()), true);
                } else {
                    final int amount = Integer.parseInt(amountField.getText().toString());
                    // Two tokens buy one credit, and integer division drops the remainder, so 151
                    // tokens give 75 credits.
                    final int exchangeCredits = (amount / 2);
                    AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(a);
                    alertDialogBuilder1.setCancelable(false);
                    alertDialogBuilder1.setTitle(a.getString(R.string.exchange_to_credits));
                    alertDialogBuilder1.setMessage(String.format(a.getString(R.string.amount_final_exchange), amount, exchangeCredits));
                    alertDialogBuilder1.setPositiveButton(a.getString(R.string.ok), new CreditExchangeDialogClickListener(a, amount, exchangeCredits));
                    alertDialogBuilder1.setNegativeButton(a.getString(R.string.cancel), null);
                    alertDialogBuilder1.create();
                    alertDialogBuilder1.show();
                }
            } else {
                amountField.setError(a.getString(R.string.wallet_amount_error));
            }
        } else if (a.selectedOption.equals(a.withdrawLabel) && a.currentUser.getTokens() >= 200) {
            // Withdraw
            //Validate if amount >= 200, <= largest than user balance
            //Validate if email
            if (amountField.getText().length() == 0) {
                // The withdrawal checks run in order: empty amount, then email format via
                // Patterns.EMAIL_ADDRESS, then the 200 minimum, then the balance. Only the first
                // check that fails is reported.
                amountField.setError(a.getString(R.string.wallet_amount_error));
            } else if (emailField.getText().length() == 0 || !android.util.Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString()).matches()) {
                emailField.setError(a.getString(R.string.invalid_email));
            } else if (Integer.parseInt(amountField.getText().toString()) < 200) {
                amountField.setError(String.format(a.getString(R.string.wallet_excha_min), 200));
            } else if (Integer.parseInt(amountField.getText().toString()) > a.currentUser.getTokens()) {
                AppUtils.showMessage(a, String.format(a.getString(R.string.insuficient_token_error), a.currentUser.getTokens()), true);
            } else {
                final int withdrawTokens = Integer.parseInt(amountField.getText().toString());
                // One hundred tokens make one unit with integer division, so 250 tokens give 2,
                // while the full 250 is still passed on as the token amount.
                final int withdrawCredits = (withdrawTokens / 100);
                AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(a);
                alertDialogBuilder1.setCancelable(false);
                alertDialogBuilder1.setTitle(a.getString(R.string.exchange_to_money));
                // The email shown in this message comes from the same field that is handed to the
                // positive-button listener.
                alertDialogBuilder1.setMessage(String.format(a.getString(R.string.amount_final_withdraw), withdrawTokens, withdrawCredits, emailField.getText().toString()));
                alertDialogBuilder1.setPositiveButton(a.getString(R.string.ok), new WithdrawDialogClickListener(a, withdrawTokens, withdrawCredits, emailField));
                alertDialogBuilder1.setNegativeButton(a.getString(R.string.cancel), null);
                alertDialogBuilder1.create();
                alertDialogBuilder1.show();
            }
        } else {
            // This runs when the option matches neither label or the balance is below that
            // option's minimum; selectedType fills in the message.
            AppUtils.showMessage(a, String.format(a.getString(R.string.insuficient_token), a.selectedType), true);
        }
    }
}
