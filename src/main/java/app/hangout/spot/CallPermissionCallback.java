/*
 * Handles the result of the permission request made before calling another user. When every
 * permission is granted, a premium current user goes straight to the call; anyone else gets a
 * bottom sheet offering premium activation or a rewarded video. The sheet is stored in the
 * fragment's adDialog field so the ad listeners can dismiss it later. The fragment's loaded
 * rewarded ad gets a RewardAdListener bound to the same callee. If any permission is denied, an
 * alert asks for it instead.
 */
package app.hangout.spot;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.chat.actions.ActivityNavigator;
import app.chat.actions.AppUtils;
import app.model2.AppUser;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.brametix.app.R;
import com.brametix.app.modules.circularimageview.CircleImageView;

public class CallPermissionCallback implements app.utils.Permissions.Callback {
    public final HangoutSpotFragment fragment;
    public final Activity activity;
    public final AppUser user;

    public CallPermissionCallback(HangoutSpotFragment fragment, Activity activity, AppUser user) {
        this.fragment = fragment;
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onRationale(app.utils.Permissions.Request rationale, @NonNull String... deniedPermissions) {
        app.utils.Permissions.Manager.showRationale(null, fragment.getString(R.string.msg_permission_required), null, rationale);
    }

    @Override
    public void onResult(app.utils.Permissions.Result result) {
        // allGranted needs every requested permission; one denial takes the alert branch, and no
        // call or sheet follows.
        if (result.allGranted()) {
            if(fragment.currentUser.isPremium()) {
                ActivityNavigator.startCall(activity, user);
            } else {
                showVideoAdDialog(activity, user);
            }
        } else {
            AppUtils.showAlert(activity, fragment.getString(R.string.msg_permission_required), true);
        }
    }

    /**
     * Builds the sheet from include_ads, hiding the explanation text and relabelling both buttons
     * for the call case, then shows it.
     */
    private void showVideoAdDialog(final Activity activity, final AppUser appUser) {
        fragment.adDialog = new BottomSheetDialog(activity, 0);
        fragment.adDialog.setContentView(R.layout.include_ads);
        fragment.adDialog.setCancelable(true);
        // 3 is the bottom sheet behavior's expanded state, so the sheet opens fully rather than
        // peeking.
        fragment.adDialog.getBehavior().setState(3);

        CircleImageView avatarImg = fragment.adDialog.findViewById(R.id.avatar_img);
        ImageView typeImg = fragment.adDialog.findViewById(R.id.type_img);
        TextView titleTxt = fragment.adDialog.findViewById(R.id.title_txt);
        TextView explainTxt = fragment.adDialog.findViewById(R.id.explain_txt);
        Button btnCredit = fragment.adDialog.findViewById(R.id.btn_credit);
        Button btnAds = fragment.adDialog.findViewById(R.id.btn_ads);
        LinearLayout creditLyt = fragment.adDialog.findViewById(R.id.credit_lyt);
        LinearLayout adsLyt = fragment.adDialog.findViewById(R.id.ads_lyt);

        AppUtils.setAvatar(appUser, avatarImg);

        typeImg.setImageResource(R.drawable.ic_badge_phone);

        explainTxt.setVisibility(View.GONE);
        btnAds.setText(fragment.getString(R.string.crush_free_call));
        titleTxt.setText(String.format(fragment.getString(R.string.call_phone_name), appUser.getFirstName()));
        btnCredit.setText(fragment.getString(R.string.activate_premium));
        creditLyt.setVisibility(View.VISIBLE);

        // adLoaded is set by the fragment's rewarded-ad load callback and cleared once an ad
        // shows. When it is false, the ad option is hidden and only the premium button remains.
        if(!fragment.adLoaded) {
            adsLyt.setVisibility(View.GONE);
        }

        btnCredit.setOnClickListener(new PremiumClickListener(activity));


        // With no ad loaded, no callback is attached. Otherwise a later dismissal of this ad
        // reaches RewardAdListener, which starts the call to this user.
        if(fragment.interstitialAd != null) {
            fragment.interstitialAd.setFullScreenContentCallback(new RewardAdListener(fragment, activity, appUser));
        }


        btnAds.setOnClickListener(new RewardAdClickListener(fragment, activity));

        // isShowing keeps an already visible sheet from being shown again.
        if (fragment.adDialog != null && !fragment.adDialog.isShowing()) {
            fragment.adDialog.show();
        }
    }
}
