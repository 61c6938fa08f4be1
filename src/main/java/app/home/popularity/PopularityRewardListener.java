package app.home.popularity;

import android.util.Log;

import c.g.b.c.h.a.bk;

public class PopularityRewardListener implements c.g.b.c.a.p {
    public final PopularityActivity activity;

    public PopularityRewardListener(PopularityActivity popularityActivity) {
        this.activity = popularityActivity;
    }

    @Override
    public void a(c.g.b.c.a.f0.a_2 rewardItem) {
        Log.d("TAG", "The user earned the reward.");
        activity.selectedIndex = ((bk) rewardItem).a();
        activity.currentUser.addCredits(((bk) rewardItem).a());
        activity.currentUser.saveEventually();
    }
}
