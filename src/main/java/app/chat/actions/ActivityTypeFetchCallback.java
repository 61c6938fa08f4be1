/*
 * Routes the user to a screen once a background user fetch finishes, using the type string the
 * callback was built with. It gets its fetch from LoadUserClick, which shows the loading indicator
 * first. On success it calls hideLoading and then switches on type. Three types open the fetched
 * profile, LIKED_YOU depends on the fetched user's premium flag, MESSAGES opens messages, and the
 * last case opens the profile from the application's current activity. On failure it only hides
 * the loading and opens nothing.
 */
package app.chat.actions;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.brametix.app.app.Application;
import com.brametix.app.home.encounters.LikedYouActivity;
import com.brametix.app.home.payments.PaymentsActivity;
import com.parse.GetCallback;
import com.parse.ParseException;

import app.model2.AppUser;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class ActivityTypeFetchCallback implements GetCallback<AppUser> {
    public final Activity activity;
    public final String type;
    @Nullable
    public final RewardedAd rewardedAd;

    public ActivityTypeFetchCallback(Activity activity, String type, @Nullable RewardedAd rewardedAd) {
        this.activity = activity;
        this.type = type;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void done(AppUser user, ParseException pException) {
        // hideLoading is called on both branches, so the indicator that LoadUserClick started is
        // cleared whether the fetch succeeded or failed.
        if (pException == null) {
            AppUtils.hideLoading(activity);
            // Switching on a String requires type to be non-null. A type that matches no case only
            // hides the loading.
            switch (type) {
                case "VISITOR":
                case "FAVORITED_YOU":
                case "MATCHES":
                    ActivityNavigator.openProfile(activity, user, false, rewardedAd);
                    break;
                case "LIKED_YOU":
                    // The premium check reads the fetched user. A premium user goes straight to
                    // LikedYouActivity, and anyone else is sent to PaymentsActivity with extras
                    // that select the premium offer.
                    if (user.isPremium()) {
                        AppUtils.startActivity(activity, LikedYouActivity.class);
                    } else {
                        AppUtils.startActivityWithExtras(activity, PaymentsActivity.class, "PAYMENT_TYPE", "DATOO_PREMIUM", "PREMIUM_TYPE", "DATOO_PREMIUM_LIKED");
                    }
                    break;
                case "MESSAGES":
                    AppUtils.openMessages(activity, user);
                    break;
                case "DATOO_LIVE":
                    // This case uses Application's currentActivity instead of the stored activity,
                    // so the profile opens on whatever activity that field holds when the callback
                    // runs.
                    ActivityNavigator.openProfile(Application.getInstance().currentActivity, user, false, rewardedAd);
                    break;
            }
        } else {
            AppUtils.hideLoading(activity);
        }
    }
}
