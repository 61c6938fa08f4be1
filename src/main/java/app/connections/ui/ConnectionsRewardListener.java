package app.connections.ui;

import android.util.Log;

import c.g.b.c.h.a.bk;

public final class ConnectionsRewardListener implements c.g.b.c.a.p {
    public final ConnectionsFragment fragment;

    @Override
    public final void a(c.g.b.c.a.f0.a_2 rewardItem) {
        ConnectionsFragment connectionsFragment = fragment;
        Log.d("Admob", "The user earned the reward.");
        ((bk) rewardItem).a();

        connectionsFragment.isLoading = true;
        connectionsFragment.currentUser.addAdsCredit(1);
        connectionsFragment.currentUser.saveInBackground();
    }

    public ConnectionsRewardListener(ConnectionsFragment fragment) {
        super();

        this.fragment = fragment;
    }
}
