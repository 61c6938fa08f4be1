/*
 * Opens PaymentsActivity from the chat screen with the PAYMENT_TYPE and PREMIUM_TYPE extras set to
 * the fixed premium values shown.
 */
package app.connections.ui;

import android.view.View;

import app.chat.actions.AppUtils;
import com.brametix.app.home.connections.ChatActivity;
import com.brametix.app.home.payments.PaymentsActivity;

public final class PremiumPurchaseClickListener implements View.OnClickListener {
    public final ChatActivity chatActivity;

    public PremiumPurchaseClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.startActivityWithExtras(chatActivity, PaymentsActivity.class, "PAYMENT_TYPE", "DATOO_PREMIUM", "PREMIUM_TYPE", "DATOO_PREMIUM_MESSAGES");
    }
}
