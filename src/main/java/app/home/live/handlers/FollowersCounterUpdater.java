/*
 * UI task that shows the current user's live_followers_counter value in the wallet's followers
 * label; Parse getInt yields 0 when the field is absent.
 */
package app.home.live.handlers;

import com.brametix.app.home.live.WalletActivity;

public final class FollowersCounterUpdater
        implements Runnable {
    public final WalletActivity walletActivity;

    @Override
    public final void run() {
        this.walletActivity.followersText.setText(String.valueOf(this.walletActivity.currentUser.getInt("live_followers_counter")));
    }

    public FollowersCounterUpdater(WalletActivity walletActivity) {
        this.walletActivity = walletActivity;
    }
}
