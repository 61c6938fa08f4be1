/*
 * Full-screen ad callback for accepting an invitation in ConnectionsFragment.
 * ConnectionsRewardListener sets fragment.isLoading when the reward is earned. On dismissal this
 * class reads that flag and spends one ad credit. It marks the connection read, resets its count
 * and sets its type to ACCEPTED. It then marks the connection's message read and saves it with
 * InvitationAcceptedCallback. If the ad fails to show, the flag is cleared and an error is
 * reported.
 */
package app.connections.ui;

import android.app.Activity;
import android.util.Log;

import app.chat.actions.AppUtils;
import app.model2.Connection;
import com.brametix.app.R;

public class ConnectionsAdListener extends com.google.android.gms.ads.FullScreenContentCallback {
    public final ConnectionsFragment fragment;
    public final Activity hostActivity;
    public final Connection connection;

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("Admob", "Ad was dismissed.");
        fragment.interstitialAd = fragment.loadInterstitialAd(hostActivity);
        // isLoading serves as the reward flag here, so dismissing the ad without the reward only
        // reloads the ad.
        if (fragment.isLoading) {
            if (fragment.pendingRefresh != null && fragment.pendingRefresh.isShowing()) {
                fragment.pendingRefresh.dismiss();
            }
            fragment.currentUser.subtractAdsCredit(1);
            fragment.currentUser.saveInBackground();
            AppUtils.showProgress(hostActivity, false);

            // The connection save is not awaited; only the message save reports back, through
            // InvitationAcceptedCallback.
            connection.setRead(true);
            connection.resetCount();
            connection.put("messageType", "ACCEPTED");
            connection.saveInBackground();
            connection.getMessage().setRead(true);
            connection.getMessage().saveInBackground(new InvitationAcceptedCallback(this, hostActivity));

        }

    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        Log.d("Admob", "Ad failed to show.");
        fragment.isLoading = false;
        AppUtils.showMessage(hostActivity, fragment.getString(R.string.video_ads_failed_loaded), true);
        AppUtils.hideProgress(hostActivity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        fragment.interstitialAd = null;
        // adLoaded is cleared together with the reference, so the shown ad counts as used until a
        // new one loads.
        fragment.adLoaded = false;
        AppUtils.hideProgress(hostActivity);
    }

    public ConnectionsAdListener(ConnectionsFragment fragment, Activity hostActivity, Connection connection) {
        super();
        this.fragment = fragment;
        this.hostActivity = hostActivity;
        this.connection = connection;
    }
}
