/*
 * Shows the loading indicator and then fetches the user with userId in the background through
 * AppUser's user query. The result goes to ActivityTypeFetchCallback along with the same type and
 * rewarded ad. That callback hides the loading on success and on failure, so each showLoading here
 * is paired with one hideLoading there.
 */
package app.chat.actions;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import app.model2.AppUser;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class LoadUserClick implements View.OnClickListener {
    public final Activity activity;
    public final String userId;
    public final String type;
    @Nullable
    public final RewardedAd rewardedAd;

    public LoadUserClick(Activity activity, String userId, String type, @Nullable RewardedAd rewardedAd) {
        this.activity = activity;
        this.userId = userId;
        this.type = type;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLoading(activity, true);
        AppUser.getUserQuery().getInBackground(userId, new ActivityTypeFetchCallback(activity, type, rewardedAd));
    }
}
