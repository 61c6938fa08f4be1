/*
 * Opens PaymentsActivity with the payment type "DATOO_PREMIUM", the value PaymentsBillingListener
 * tests against paymentType to query subscriptions instead of credit packs.
 */
package app.home.popularity;

import com.brametix.app.home.popularity.PopularityActivity;
import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.payments.PaymentsActivity;

public final class PremiumClickListener implements View.OnClickListener {
    public final PopularityActivity activity;

    public PremiumClickListener(PopularityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        AppUtils.startActivityWithExtras(activity, PaymentsActivity.class, "PAYMENT_TYPE", "DATOO_PREMIUM", "PREMIUM_TYPE", "PREMIUM_TYPE");
    }

}
