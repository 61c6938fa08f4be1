package app.crush.listeners;

import android.util.Log;

import c.g.b.c.h.a.bk;

import com.brametix.app.home.encounters.LikedYouActivity;

public final class LikedYouRewardListener implements c.g.b.c.a.p {
    public final LikedYouActivity activity;

    @Override
    public final void a(c.g.b.c.a.f0.a_2 rewardItem) {
        LikedYouActivity likedYouActivity = this.activity;
        Log.d("Admob", "The user earned the reward.");
        ((bk) rewardItem).a();
        likedYouActivity.pendingRefresh = true;
        likedYouActivity.currentUser.addAdsCredit(1);
        likedYouActivity.currentUser.saveInBackground();
    }

    public LikedYouRewardListener(LikedYouActivity likedYouActivity) {
        this.activity = likedYouActivity;
    }
}
