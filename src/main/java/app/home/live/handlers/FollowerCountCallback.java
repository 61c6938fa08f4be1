/*
 * Count query callback that, on success, stores the follower count on the wallet's current user,
 * saves it in the background, and refreshes the counter on the UI thread.
 */
package app.home.live.handlers;

import com.brametix.app.home.live.WalletActivity;
import com.parse.CountCallback;
import com.parse.ParseException;

public final class FollowerCountCallback implements CountCallback {
    public final WalletActivity wallet;

    @Override
    public final void done(final int count, final ParseException e) {
        // On error nothing is stored, so the saved counter keeps its previous value and the screen
        // is not refreshed.
        if (e == null) {
            wallet.currentUser.put("live_followers_counter", count);
            wallet.currentUser.saveInBackground();
            wallet.runOnUiThread(new FollowersCounterUpdater(wallet));
        }
    }

    public FollowerCountCallback(WalletActivity wallet) {
        this.wallet = wallet;
    }
}
