/*
 * Completes an acknowledged purchase. On an OK (0) response it stores the isLifetime flag as
 * premium_lifetime on the current user, saves it in the background and shows the premium message.
 * A null or failed result changes nothing.
 */
package app.home.payments;

import app.chat.actions.AppUtils;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import com.brametix.app.R;
import com.brametix.app.home.payments.PaymentsActivity;

public final class LifetimePremiumListener implements AcknowledgePurchaseResponseListener {
    public final PaymentsActivity activity;
    public final boolean isLifetime;

    @Override // c.b.a.a.b_2
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        PaymentsActivity paymentsActivity = this.activity;
        if (billingResult == null || billingResult.getResponseCode() != 0) {
            return;
        }
        // The same put runs whether isLifetime is true or false; only the stored value differs,
        // and the premium message is shown either way.
        paymentsActivity.currentUser.put("premium_lifetime", this.isLifetime);
        paymentsActivity.currentUser.saveInBackground();
        AppUtils.showInfo(paymentsActivity, paymentsActivity.getString(R.string.you_are_premium), false);
    }

    public LifetimePremiumListener(PaymentsActivity paymentsActivity, boolean z) {
        this.activity = paymentsActivity;
        this.isLifetime = z;
    }
}
