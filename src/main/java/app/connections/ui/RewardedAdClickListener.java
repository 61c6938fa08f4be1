/*
 * Shows the fragment's interstitialAd over the given activity when one is loaded, passing a
 * ConnectionsRewardListener for the fragment. If no ad is set, the click only writes a debug log
 * entry and nothing else changes.
 */
package app.connections.ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final Activity activity;
    public final ConnectionsFragment fragment;

    public RewardedAdClickListener(ConnectionsFragment connectionsFragment, Activity activity) {
        this.fragment = connectionsFragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConnectionsFragment connectionsFragment = this.fragment;
        if (connectionsFragment.interstitialAd != null) {
            connectionsFragment.interstitialAd.show(activity, new ConnectionsRewardListener(connectionsFragment));
        } else {
            Log.d("Admob", "The rewarded ad wasn't ready yet.");
        }
    }
}
