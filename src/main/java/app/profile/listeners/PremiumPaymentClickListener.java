/*
 * Click handler for the premium area, which MyProfileFragment attaches only for users who are not
 * premium. It opens PaymentsActivity, passing PAYMENT_TYPE, DATOO_PREMIUM and PREMIUM_TYPE twice
 * to AppUtils.openActivityWithExtras.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.payments.PaymentsActivity;

import app.chat.actions.AppUtils;

public final class PremiumPaymentClickListener implements View.OnClickListener {
    public final MyProfileFragment fragment;

    public PremiumPaymentClickListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.openActivityWithExtras(this.fragment.getActivity(), PaymentsActivity.class, "PAYMENT_TYPE", "DATOO_PREMIUM", "PREMIUM_TYPE", "PREMIUM_TYPE");
    }
}
