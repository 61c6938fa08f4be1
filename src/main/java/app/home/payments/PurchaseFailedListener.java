package app.home.payments;

import c.b.a.a.b_2;
import c.b.a.a.g_2;

import com.brametix.app.home.payments.PaymentsActivity;

public final class PurchaseFailedListener implements b_2 {
    public final PaymentsActivity activity;
    public final int index;

    @Override // c.b.a.a.b_2
    public final void a(g_2 billingResult) {
        this.activity.onPurchaseAcknowledged(this.index);
    }

    public PurchaseFailedListener(PaymentsActivity paymentsActivity, int i) {
        this.activity = paymentsActivity;
        this.index = i;
    }
}
