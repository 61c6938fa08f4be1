package app.connections.ui;

import android.util.Log;

import c.g.b.c.h.a.bk;

import com.brametix.app.home.connections.ChatActivity;

public final class RewardedAdListener implements c.g.b.c.a.p {
    public final ChatActivity activity;

    @Override
    public final void a(c.g.b.c.a.f0.a_2 rewardItem) {
        ChatActivity chatActivity = activity;
        Log.d("Admob", "The user earned the reward.");

        ((bk) rewardItem).a();

        chatActivity.rewardEarned = true;
        chatActivity.currentUser.addAdsCredit(1);
        chatActivity.currentUser.saveInBackground();
    }

    public RewardedAdListener(ChatActivity activity) {
        super();

        this.activity = activity;
    }
}
