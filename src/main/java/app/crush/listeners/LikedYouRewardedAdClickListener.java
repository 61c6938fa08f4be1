package app.crush.listeners;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.brametix.app.home.encounters.LikedYouActivity;

public final class LikedYouRewardedAdClickListener implements View.OnClickListener {
    public final LikedYouActivity activity;
    public final Activity context;

    @Override
    public final void onClick(View view) {
        LikedYouActivity likedYouActivity = this.activity;
        Activity activity = this.context;
        c.g.b.c.a.f0.b_2 rewardedAd = likedYouActivity.ad;
        if (rewardedAd != null) {
            rewardedAd.c(activity, new LikedYouRewardListener(likedYouActivity));
        } else {
            Log.d("Admob", "The rewarded ad wasn't ready yet.");
        }
    }

    public LikedYouRewardedAdClickListener(LikedYouActivity likedYouActivity, Activity activity) {
        this.activity = likedYouActivity;
        this.context = activity;
    }
}
