/*
 * Click handler that shows the fragment's rewarded ad, with RewardEarnedListener receiving the
 * reward, or only logs when no ad is loaded yet.
 */
package app.crush.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class FragmentRewardedAdClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public FragmentRewardedAdClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }


    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        RewardedAd rewardedAd = chatFragment.rewardedAd;
        if (rewardedAd != null) {
            // The ad is shown over the fragment's host activity, and getActivity() returns null
            // while the fragment is detached.
            rewardedAd.show(chatFragment.getActivity(), new RewardEarnedListener(chatFragment));
        } else {
            Log.d("Admob", "The rewarded ad wasn't ready yet.");
        }
    }
}
