package app.hangout.spot;

import android.app.Activity;
import android.view.View;

import app.chat.actions.ActivityNavigator;
import app.model2.AppUser;

/**
 * The premium button of the invite sheet: opens payment for the invite of the user to the hangout.
 */
public final class PaymentClickListener implements View.OnClickListener {
    public final Activity activity;
    public final AppUser user;
    public final String planId;

    public PaymentClickListener(Activity activity, AppUser user, String planId) {
        this.activity = activity;
        this.user = user;
        this.planId = planId;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openPayment(activity, AppUser.currentFetched(), user, planId);
    }
}
