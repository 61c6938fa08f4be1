package app.hangout.spot;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The reward of the invite sheet's ad: marks the ad as requested and grants one ad credit, which
 * PaymentAdListener spends when the ad is dismissed.
 */
public final class RewardListener2 implements OnUserEarnedRewardListener {
    public final HangoutSpotFragment fragment;

    public RewardListener2(HangoutSpotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.d("Admob", "The user earned the reward.");
        fragment.adShowRequested = true;
        fragment.currentUser.addAdsCredit(1);
        fragment.currentUser.saveInBackground();
    }
}
