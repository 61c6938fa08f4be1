package app.home.payments;

import c.b.a.a.g_2;
import c.b.a.a.i_2;

import com.brametix.app.home.payments.PaymentsActivity;

public final class PurchaseConsumedListener implements i_2 {
    public final PaymentsActivity activity;
    public final int index;

    @Override // c.b.a.a.i_2
    public final void e(g_2 billingResult, String str) {
        this.activity.onPurchaseConsumed(this.index);
    }

    public PurchaseConsumedListener(PaymentsActivity paymentsActivity, int i) {
        this.activity = paymentsActivity;
        this.index = i;
    }
}
