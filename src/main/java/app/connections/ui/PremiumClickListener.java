/*
 * Opens a user's profile when the fragment's current user is premium, and otherwise opens the
 * payments screen with that user. Premium status is checked at click time.
 */
package app.connections.ui;

import android.app.Activity;
import android.view.View;

import com.brametix.app.home.payments.PaymentsActivity;

import app.chat.actions.AppUtils;
import app.model2.AppUser;

public final class PremiumClickListener implements View.OnClickListener {
    public final ConnectionsFragment owner;
    public final Activity context;
    /**
     * The user passed to whichever screen is opened.
     */
    public final AppUser purchase;

    @Override
    public final void onClick(View view) {
        ConnectionsFragment fragment = this.owner;
        Activity hostActivity = this.context;
        AppUser user = this.purchase;
        if (fragment.currentUser.isPremium()) {
            AppUtils.openUser(hostActivity, user);
        } else {
            AppUtils.startActivityForUser(hostActivity, PaymentsActivity.class, user);
        }

    }

    public PremiumClickListener(ConnectionsFragment fragment, Activity hostActivity, AppUser user) {
        this.owner = fragment;
        this.context = hostActivity;
        this.purchase = user;
    }
}
