// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): a rewarded ad loads and shows
// at once, and ends without a reward unless a test's own call to earnNextReward said there is one.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
    private static Integer nextReward;
    private FullScreenContentCallback callback;

    /** For a test's own call only: the next ad shown ends with a reward of this amount. */
    public static void earnNextReward(int amount) {
        nextReward = amount;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new RewardedAd() {
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        Integer amount = nextReward;
        nextReward = null;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        if (amount != null) {
            listener.onUserEarnedReward(new RewardItem() {
                @Override
                public int getAmount() {
                    return amount;
                }

                @Override
                public String getType() {
                    return "credits";
                }
            });
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
