/*
 * Opens PaymentsActivity with extras that select the premium payment type and its messages
 * variant. ActivityTypeFetchCallback uses the same key pair with its liked variant.
 */
package app.chat.actions;

import android.app.Activity;
import android.view.View;

import com.brametix.app.home.payments.PaymentsActivity;

public final class PremiumPaymentClick implements View.OnClickListener {
    public final Activity activity;

    public PremiumPaymentClick(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.startActivityWithExtras(activity, PaymentsActivity.class, "PAYMENT_TYPE", "DATOO_PREMIUM", "PREMIUM_TYPE", "DATOO_PREMIUM_MESSAGES");

    }
}
