/*
 * Handles the reply to a SKU details query. A success code (0) with a non-empty list sends the
 * whole list plus its first SkuDetails to onSkusLoaded, then shows the plans. A success with a
 * null or empty list hides the plans behind the no-subscriptions message. Any failure code hides
 * them behind the error message.
 */
package app.home.payments;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.android.billingclient.api.SkuDetails;
import com.brametix.app.R;
import com.brametix.app.home.payments.PaymentsActivity;

import java.util.List;

public final class SubscriptionQueryListener implements SkuDetailsResponseListener {
    public final PaymentsActivity activity;

    @Override // c.b.a.a.l
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        PaymentsActivity paymentsActivity = this.activity;
        // A null billingResult would throw here, since it is read before any check.
        if (billingResult.getResponseCode() == 0) {
            if (list != null && list.size() > 0) {
                // The first element is cast to SkuDetails, so the list must hold SkuDetails
                // objects; it is handed over before the plans are shown.
                paymentsActivity.onSkusLoaded(list, (SkuDetails) list.get(0));
                paymentsActivity.showPlans(true);
            } else {
                paymentsActivity.showPlans(false);
                paymentsActivity.statusIcon.setImageResource(R.drawable.ic_badge_feature_premium);
                paymentsActivity.statusTitle.setText(R.string.no_subs_found);
                paymentsActivity.statusMessage.setText(R.string.no_subs_found_explain);
            }
        } else {
            paymentsActivity.showPlans(false);
            paymentsActivity.statusIcon.setImageResource(R.drawable.ic_close);
            paymentsActivity.statusTitle.setText(R.string.error_ocurred);
            paymentsActivity.statusMessage.setText(R.string.error_try_again_later);
        }
    }

    public SubscriptionQueryListener(PaymentsActivity paymentsActivity) {
        this.activity = paymentsActivity;
    }
}
