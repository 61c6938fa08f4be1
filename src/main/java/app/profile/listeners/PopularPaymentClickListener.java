/*
 * Click handler for the credit area of MyProfileFragment. It opens PaymentsActivity through
 * AppUtils.openActivityWithExtra, passing PAYMENT_TYPE with 3X_POPULAR.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.payments.PaymentsActivity;

import app.chat.actions.AppUtils;

public final class PopularPaymentClickListener implements View.OnClickListener {
    public final MyProfileFragment fragment;

    public PopularPaymentClickListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.openActivityWithExtra(this.fragment.getActivity(), PaymentsActivity.class, "PAYMENT_TYPE", "3X_POPULAR");
    }
}
