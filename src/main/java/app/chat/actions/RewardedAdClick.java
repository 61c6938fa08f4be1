/*
 * Shows the rewarded ad with RewardEarnedListener.INSTANCE as its reward handler. The ad is
 * captured when the listener is built, so if it was null then, every click only logs that it
 * wasn't ready, even after an ad loads.
 */
package app.chat.actions;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdClick implements View.OnClickListener {
    @Nullable
    public final RewardedAd rewardedAd;
    public final Activity activity;

    public RewardedAdClick(@Nullable RewardedAd rewardedAd, Activity activity) {
        this.rewardedAd = rewardedAd;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (rewardedAd != null) {
            rewardedAd.show(activity, RewardEarnedListener.INSTANCE);
        } else {
            Log.d("Admob", "The rewarded ad wasn't ready yet.");
        }
    }
}
