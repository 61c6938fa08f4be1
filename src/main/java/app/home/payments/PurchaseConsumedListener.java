/*
 * Consume callback that forwards the index given at construction to onPurchaseConsumed on every
 * response, without reading the BillingResult or the token.
 */
package app.home.payments;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import com.brametix.app.home.payments.PaymentsActivity;

public final class PurchaseConsumedListener implements ConsumeResponseListener {
    public final PaymentsActivity activity;
    /**
     * Fixed per listener, so each consume call reports exactly the index its listener was built
     * with.
     */
    public final int index;

    @Override // c.b.a.a.i_2
    public final void onConsumeResponse(BillingResult billingResult, String str) {
        this.activity.onPurchaseConsumed(this.index);
    }

    public PurchaseConsumedListener(PaymentsActivity paymentsActivity, int i) {
        this.activity = paymentsActivity;
        this.index = i;
    }
}
