/*
 * Acknowledge callback that passes its constructor index to onPurchaseAcknowledged on every
 * response, success or failure, without reading the BillingResult.
 */
package app.home.payments;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import com.brametix.app.home.payments.PaymentsActivity;

public final class PurchaseFailedListener implements AcknowledgePurchaseResponseListener {
    public final PaymentsActivity activity;
    /**
     * Set once at construction; one listener always reports one index.
     */
    public final int index;

    @Override // c.b.a.a.b_2
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        this.activity.onPurchaseAcknowledged(this.index);
    }

    public PurchaseFailedListener(PaymentsActivity paymentsActivity, int i) {
        this.activity = paymentsActivity;
        this.index = i;
    }
}
