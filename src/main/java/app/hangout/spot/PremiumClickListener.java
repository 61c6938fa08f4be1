/*
 * Opens PaymentsActivity on click, passing two key/value extras, PAYMENT_TYPE and PREMIUM_TYPE, as
 * pairs after the class argument.
 */
package app.hangout.spot;

import android.app.Activity;
import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.payments.PaymentsActivity;

public final class PremiumClickListener implements View.OnClickListener {
  
  private final Activity activity;

  public PremiumClickListener(Activity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View v) {
    AppUtils.openActivity(
        activity,
        PaymentsActivity.class, "PAYMENT_TYPE",
        "DATOO_PREMIUM",
        "PREMIUM_TYPE", "DATOO_PREMIUM_CALLS");
  }
}
