package app.chat.actions;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import c.g.b.c.a.f0.b_2;

public final class RewardedAdClick implements View.OnClickListener {
    @Nullable
    public final b_2 rewardedAd;
    public final Activity activity;

    public RewardedAdClick(@Nullable b_2 rewardedAd, Activity activity) {
        this.rewardedAd = rewardedAd;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (rewardedAd != null) {
            rewardedAd.c(activity, RewardEarnedListener.INSTANCE);
        } else {
            Log.d("Admob", "The rewarded ad wasn't ready yet.");
        }
    }
}
