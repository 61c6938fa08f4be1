/*
 * Rewarded-ad listener for ConnectionsFragment that records an earned reward. It sets isLoading,
 * which ConnectionsAdListener reads on dismissal as the reward flag, and adds one ad credit to the
 * current user, saved in the background.
 */
package app.connections.ui;

import android.util.Log;


public final class ConnectionsRewardListener implements com.google.android.gms.ads.OnUserEarnedRewardListener {
    public final ConnectionsFragment fragment;

    @Override
    public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
        ConnectionsFragment connectionsFragment = fragment;
        Log.d("Admob", "The user earned the reward.");
        rewardItem.getAmount();

        connectionsFragment.isLoading = true;
        connectionsFragment.currentUser.addAdsCredit(1);
        connectionsFragment.currentUser.saveInBackground();
    }

    public ConnectionsRewardListener(ConnectionsFragment fragment) {
        super();

        this.fragment = fragment;
    }
}
