package app.home.payments;

import app.chat.actions.AppUtils;

import c.b.a.a.b_2;
import c.b.a.a.g_2;

import com.brametix.app.R;
import com.brametix.app.home.payments.PaymentsActivity;

public final class LifetimePremiumListener implements b_2 {
    public final PaymentsActivity activity;
    public final boolean isLifetime;

    @Override // c.b.a.a.b_2
    public final void a(g_2 billingResult) {
        PaymentsActivity paymentsActivity = this.activity;
        if (billingResult == null || billingResult.a != 0) {
            return;
        }
        paymentsActivity.currentUser.put("premium_lifetime", this.isLifetime);
        paymentsActivity.currentUser.saveInBackground();
        AppUtils.showInfo(paymentsActivity, paymentsActivity.getString(R.string.you_are_premium), false);
    }

    public LifetimePremiumListener(PaymentsActivity paymentsActivity, boolean z) {
        this.activity = paymentsActivity;
        this.isLifetime = z;
    }
}
