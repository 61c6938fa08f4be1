/*
 * Opens the payments screen from the liked-you screen. It passes two extras: PAYMENT_TYPE and
 * PREMIUM_TYPE, each with the fixed value given in the call.
 */
package app.crush.listeners;

import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.encounters.LikedYouActivity;
import com.brametix.app.home.payments.PaymentsActivity;

public final class LikedYouPremiumClickListener implements View.OnClickListener {
    public final LikedYouActivity activity;

    @Override
    public final void onClick(View view) {
        LikedYouActivity likedYouActivity = this.activity;
        AppUtils.openActivityWithExtras(likedYouActivity, PaymentsActivity.class, "PAYMENT_TYPE", "DATOO_PREMIUM", "PREMIUM_TYPE", "DATOO_PREMIUM_LIKED");
    }

    public LikedYouPremiumClickListener(LikedYouActivity likedYouActivity) {
        this.activity = likedYouActivity;
    }
}
