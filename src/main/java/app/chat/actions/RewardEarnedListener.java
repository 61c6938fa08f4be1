package app.chat.actions;

import android.util.Log;

import app.model2.AppUser;
import c.g.b.c.h.a.bk;

public final class RewardEarnedListener implements c.g.b.c.a.p {
    public static final RewardEarnedListener INSTANCE = new RewardEarnedListener();

    @Override
    public void a(c.g.b.c.a.f0.a_2 rewardItem) {
        Log.d("Admob", "The user earned the reward.");
        ((bk) rewardItem).a();
        ActivityNavigator.rewardEarned = true;
        AppUser.currentFetched().addAdsCredit(1);
        AppUser.currentFetched().saveInBackground();
    }
}
