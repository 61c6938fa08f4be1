// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): a reward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
