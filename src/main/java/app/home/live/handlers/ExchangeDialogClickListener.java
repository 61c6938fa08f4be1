/*
 * Builds and shows the wallet's exchange or withdraw bottom sheet each time the bound view is
 * clicked. The new dialog is stored in walletActivity.exchangeDialog, the field
 * ExchangeSaveCallback later dismisses. The radio group drives ExchangeTypeChangeListener, which
 * sets selectedOption and selectedType and toggles the input layouts. The action button hands the
 * amount and PayPal email fields to WalletExchangeClickListener.
 */
package app.home.live.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.brametix.app.R;
import com.brametix.app.home.live.WalletActivity;

public final class ExchangeDialogClickListener
        implements View.OnClickListener {
    public final WalletActivity walletActivity;

    @Override
    public final void onClick(View view) {
        // A fresh sheet replaces any earlier one on every click, so all views and listeners below
        // are bound to the new instance.
        walletActivity.exchangeDialog = new BottomSheetDialog(walletActivity, R.style.AppBottomSheetDialogTheme);
        walletActivity.exchangeDialog.setContentView(R.layout.include_tokens_exchange);
        walletActivity.exchangeDialog.setCancelable(true);
        walletActivity.exchangeDialog.setCanceledOnTouchOutside(true);
        // 3 = expanded state
        walletActivity.exchangeDialog.getBehavior().setState(3);
        TextView textView = walletActivity.exchangeDialog.findViewById(R.id.tokens);
        TextView textView2 = walletActivity.exchangeDialog.findViewById(R.id.message);
        Button button = walletActivity.exchangeDialog.findViewById(R.id.primary_action);
        EditText editText = walletActivity.exchangeDialog.findViewById(R.id.amount);
        TextInputLayout textInputLayout = walletActivity.exchangeDialog.findViewById(R.id.paypal_email_amount);
        EditText editText2 = walletActivity.exchangeDialog.findViewById(R.id.paypal_email);
        TextInputLayout textInputLayout2 = walletActivity.exchangeDialog.findViewById(R.id.paypal_email_input);
        RadioGroup radioGroup = walletActivity.exchangeDialog.findViewById(R.id.exchange_group);
        AppCompatRadioButton appCompatRadioButton = walletActivity.exchangeDialog.findViewById(R.id.exchange);
        AppCompatRadioButton appCompatRadioButton2 = walletActivity.exchangeDialog.findViewById(R.id.withdraw);
        textView.setText(String.valueOf(walletActivity.currentUser.getTokens()));
        // With no option picked yet, the action button stays disabled and both input layouts get
        // visibility 8 until a radio choice changes them; if selectedOption is still set from an
        // earlier sheet, this block is skipped.
        if (walletActivity.selectedOption == null) {
            button.setEnabled(false);
            textInputLayout2.setVisibility(8);
            textInputLayout.setVisibility(8);
        }
        radioGroup.setOnCheckedChangeListener(new ExchangeTypeChangeListener(walletActivity, appCompatRadioButton, textView2, button, textInputLayout2, textInputLayout, appCompatRadioButton2));
        button.setOnClickListener(new WalletExchangeClickListener(walletActivity, editText, editText2));
        // The wallet screen's own token label is refreshed with the same value shown in the sheet.
        walletActivity.tokensText.setText(String.valueOf(walletActivity.currentUser.getTokens()));
        walletActivity.exchangeDialog.setOnDismissListener(new WalletDismissListener(walletActivity));
        Dialog dialog = walletActivity.exchangeDialog;
        if (!(dialog == null || dialog.isShowing())) {
            walletActivity.exchangeDialog.show();
        }
    }

    public ExchangeDialogClickListener(WalletActivity walletActivity2) {
        this.walletActivity = walletActivity2;
    }
}
