/*
 * Click handler that opens PaymentsActivity from the chat screen through AppUtils.startWithExtras,
 * passing the PAYMENT_TYPE and PREMIUM_TYPE extras as key-value pairs.
 */
package app.connections.ui;

import android.view.View;

import app.chat.actions.AppUtils;
import com.brametix.app.home.connections.ChatActivity;
import com.brametix.app.home.payments.PaymentsActivity;

public final class ChatPremiumClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    @Override
    public final void onClick(View it) {
        ChatActivity chatActivity = activity;
        AppUtils.startWithExtras(
                chatActivity, PaymentsActivity.class, "PAYMENT_TYPE", "DATOO_PREMIUM", "PREMIUM_TYPE", "DATOO_PREMIUM_CALLS");

    }

    public ChatPremiumClickListener(ChatActivity activity) {
        super();

        this.activity = activity;
    }
}
