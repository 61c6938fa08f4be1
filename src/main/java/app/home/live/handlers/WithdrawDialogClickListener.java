/*
 * Confirmation handler for a PayPal withdrawal. It shows loading and saves a pending withdraw
 * WithdrawalRecord holding the author, the credit and token amounts and the entered email.
 * WithdrawSaveCallback then handles the result, given the token count.
 */
package app.home.live.handlers;

import android.content.DialogInterface;
import android.widget.EditText;

import app.chat.actions.AppUtils;
import app.model2.WithdrawalRecord;
import com.brametix.app.home.live.WalletActivity;
import com.parse.ParseObject;

public final class WithdrawDialogClickListener
        implements DialogInterface.OnClickListener {
    public final int tokens;
    public final int credits;
    public final EditText paypalEmailInput;
    public final WalletActivity walletActivity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EditText editText = this.paypalEmailInput;
        // The email is read when the button is pressed, not when the listener was built, so later
        // edits to the field are included.
        String paypalEmail = editText.getText().toString();
        AppUtils.showLoading(walletActivity, false);
        ParseObject object = new WithdrawalRecord();
        object.put("author", walletActivity.currentUser);
        object.put("credits", credits);
        object.put("tokens", tokens);
        object.put("paypal", paypalEmail);
        // Unlike the exchange record, this one starts with completed false, and the user's token
        // balance is not changed in this method.
        object.put("completed", false);
        object.put("type", "withdraw");
        object.saveInBackground(new WithdrawSaveCallback(walletActivity, tokens));
    }

    public WithdrawDialogClickListener(WalletActivity walletActivity, int tokens, int credits, EditText editText) {
        this.walletActivity = walletActivity;
        this.tokens = tokens;
        this.credits = credits;
        this.paypalEmailInput = editText;
    }
}
