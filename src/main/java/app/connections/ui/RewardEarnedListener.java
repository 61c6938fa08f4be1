package app.connections.ui;

import android.util.Log;

import c.g.b.c.a.f0.a_2;
import c.g.b.c.a.p;
import c.g.b.c.h.a.bk;

import com.brametix.app.home.connections.ChatActivity;

public final class RewardEarnedListener implements p {
    public final ChatActivity activity;

    @Override
    public final void a(a_2 rewardItem) {
        ChatActivity chatActivity = this.activity;
        chatActivity.getClass();
        Log.d("Admob", "The user earned the reward.");
        ((bk) rewardItem).a();
        // Each reward sets rewardEarned and adds exactly one ads credit, then saves the user in
        // the background.
        chatActivity.rewardEarned = true;
        chatActivity.currentUser.addAdsCredit(1);
        chatActivity.currentUser.saveInBackground();
    }

    public RewardEarnedListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
