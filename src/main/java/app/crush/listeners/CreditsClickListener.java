/*
 * Click handler for the credit button of the crush sheet. With at least 200 credits it deducts
 * them and saves the user, and CrushSaveCallback continues the flow. Otherwise it opens the
 * payments screen with the crush target attached.
 */
package app.crush.listeners;

import android.content.Intent;
import android.view.View;

import app.chat.actions.AppUtils;
import com.brametix.app.home.encounters.CrushActivity;
import com.brametix.app.home.payments.PaymentsActivity;
import app.model2.AppUser;

public final class CreditsClickListener implements View.OnClickListener {
    public final CrushActivity activity;

    public CreditsClickListener(CrushActivity crushActivity) {
        this.activity = crushActivity;
    }


    @Override
    public final void onClick(View view) {
        CrushActivity crushActivity = this.activity;
        // Pay with credits when the user has enough, otherwise open the payments screen
        if (crushActivity.currentUser.getCredit() >= 200) {
            AppUtils.showProgress(crushActivity, false);
            // For example, 250 credits become 50, and exactly 200 also qualifies and leaves 0. The
            // new balance reaches the server only through the background save below.
            crushActivity.currentUser.subtractCredit(200);
            crushActivity.currentUser.saveInBackground(new CrushSaveCallback(crushActivity));
            return;
        }
        AppUser appUser = crushActivity.otherUser;
        Intent intent = new Intent(crushActivity, PaymentsActivity.class);
        // These two extras tell the payments screen which purchase is made and for which user, so
        // the crush can continue after paying.
        intent.putExtra("PAYMENT_TYPE", "ENCOUNTERS_CRUSH");
        intent.putExtra("CRUSH_USER", appUser);
        crushActivity.startActivity(intent);
    }
}
