/*
 * Reacts to the exchange sheet's radio group by recording which operation the wallet will perform
 * and reshaping the sheet for it. Picking the exchange button sets selectedOption to
 * exchangeOption and selectedType to 100. Picking withdraw sets withdrawOption and 200. Both
 * enable the action button and swap its label and the message text.
 */
package app.home.live.handlers;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.textfield.TextInputLayout;
import com.brametix.app.R;
import com.brametix.app.home.live.WalletActivity;

public final class ExchangeTypeChangeListener
        implements RadioGroup.OnCheckedChangeListener {
    public final AppCompatRadioButton exchangeRadio;
    public final TextView messageView;
    public final Button actionButton;
    public final TextInputLayout paypalLayout;
    public final TextInputLayout amountLayout;
    public final AppCompatRadioButton withdrawRadio;
    public final WalletActivity walletActivity;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        RadioButton radioButton = this.exchangeRadio;
        TextView textView = this.messageView;
        Button button = this.actionButton;
        LinearLayout linearLayout = this.paypalLayout;
        LinearLayout linearLayout2 = this.amountLayout;
        AppCompatRadioButton radioButton2 = this.withdrawRadio;
        // The checked id is compared with each button's id; any other id, such as the −1 a cleared
        // group reports, matches neither branch and leaves all state unchanged.
        if (radioGroup.getCheckedRadioButtonId() == radioButton.getId()) {
            walletActivity.selectedOption = walletActivity.exchangeOption;
            walletActivity.selectedType = 100;
            textView.setText(walletActivity.getString(R.string.exchange_to_credits));
            button.setText(walletActivity.getString(R.string.exchange));
            button.setEnabled(true);
            // For exchange only the amount layout gets visibility 0; the PayPal layout keeps value
            // 8, the same value the sheet set when nothing was selected.
            linearLayout.setVisibility(8);
            linearLayout2.setVisibility(0);
        } else if (radioGroup.getCheckedRadioButtonId() == radioButton2.getId()) {
            walletActivity.selectedOption = walletActivity.withdrawOption;
            walletActivity.selectedType = 200;
            textView.setText(walletActivity.getString(R.string.withdraw_to_paypal));
            button.setText(walletActivity.getString(R.string.wallet_withdraw_pay));
            button.setEnabled(true);
            // Withdraw gives both the PayPal and the amount layouts visibility 0.
            linearLayout.setVisibility(0);
            linearLayout2.setVisibility(0);
        }
    }

    public ExchangeTypeChangeListener(WalletActivity walletActivity, AppCompatRadioButton appCompatRadioButton, TextView textView, Button button, TextInputLayout textInputLayout, TextInputLayout textInputLayout2,
                                      AppCompatRadioButton appCompatRadioButton2) {
        this.walletActivity = walletActivity;
        this.exchangeRadio = appCompatRadioButton;
        this.messageView = textView;
        this.actionButton = button;
        this.paypalLayout = textInputLayout;
        this.amountLayout = textInputLayout2;
        this.withdrawRadio = appCompatRadioButton2;
    }
}
