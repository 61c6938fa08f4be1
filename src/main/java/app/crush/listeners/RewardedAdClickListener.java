/*
 * Click handler for the ad button of the crush sheet. It shows the activity's rewarded ad over
 * hostActivity and lets CrushRewardListener handle the reward. When no ad is set, it only logs.
 */
package app.crush.listeners;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.brametix.app.home.encounters.CrushActivity;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final CrushActivity activity;
    public final Activity hostActivity;

    public RewardedAdClickListener(CrushActivity crushActivity, Activity activity) {
        this.activity = crushActivity;
        this.hostActivity = activity;
    }


    @Override
    public final void onClick(View view) {
        CrushActivity crushActivity = this.activity;
        Activity activity = this.hostActivity;
        // The ad is read at click time rather than when the sheet was built, so an ad loaded after
        // the sheet opened is still used. CrushDialogClickListener passes the same CrushActivity
        // as both arguments.
        RewardedAd rewardedAd = crushActivity.ad;
        if (rewardedAd != null) {
            rewardedAd.show(activity, new CrushRewardListener(crushActivity));
        } else {
            Log.d("Admob", "The rewarded ad wasn't ready yet.");
        }
    }
}
