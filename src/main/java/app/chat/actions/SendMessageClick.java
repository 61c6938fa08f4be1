/*
 * Send button handler for a chat. Empty input shows a say-hello notice. Non-empty input is sent
 * through ActivityNavigator.sendMessage when either user is premium. Otherwise it builds a bottom
 * sheet that offers premium or a rewarded ad and wires PremiumPaymentClick to the credit button
 * and RewardedAdClick to the ads button. It also sets a RewardAdListener as the ad's full-screen
 * content callback and hands it the sheet, the view, both users and the input.
 */
package app.chat.actions;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import app.model2.AppUser;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.brametix.app.R;
import com.brametix.app.modules.circularimageview.CircleImageView;

public final class SendMessageClick implements View.OnClickListener {
    public final AppCompatEditText input;
    public final Activity activity;
    /**
     * This stored view is what sendMessage and RewardAdListener receive. onClick's own view
     * parameter, the clicked view, is not used.
     */
    public final View view;
    public final AppUser user;
    public final AppUser otherUser;
    @Nullable
    public final RewardedAd rewardedAd;

    public SendMessageClick(
            AppCompatEditText input,
            Activity activity,
            View view,
            AppUser user,
            AppUser otherUser,
            @Nullable RewardedAd rewardedAd
    ) {
        this.input = input;
        this.activity = activity;
        this.view = view;
        this.user = user;
        this.otherUser = otherUser;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void onClick(View view) {
        // getText can return null, hence the check. Whitespace counts as content, so a single
        // space has length 1 and passes.
        if (input.getText() != null && input.getText().length() > 0) {

            // Either side being premium lets the message go out without the sheet.
            if (user.isPremium()) {
                ActivityNavigator.sendMessage(activity, this.view, user, otherUser, input.getText().toString());
            } else if (otherUser.isPremium()) {
                ActivityNavigator.sendMessage(activity, this.view, user, otherUser, input.getText().toString());
            } else {

                // Theme 0 selects the default bottom sheet theme. State 3 is
                // BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully expanded.
                final BottomSheetDialog dialog = new BottomSheetDialog(activity, 0);
                dialog.setContentView(R.layout.include_ads);
                dialog.setCancelable(true);
                dialog.getBehavior().setState(3);
                // These lookups require include_ads to contain every one of these ids, because
                // each view is used below without a null check.
                final CircleImageView avatarImg = dialog.findViewById(R.id.avatar_img);
                final ImageView typeImg = dialog.findViewById(R.id.type_img);
                final TextView titleTxt = dialog.findViewById(R.id.title_txt);
                final TextView explainTxt = dialog.findViewById(R.id.explain_txt);
                final Button btnCredit = dialog.findViewById(R.id.btn_credit);
                final Button btnAds = dialog.findViewById(R.id.btn_ads);
                final LinearLayout creditLyt = dialog.findViewById(R.id.credit_lyt);
                final LinearLayout adsLyt = dialog.findViewById(R.id.ads_lyt);

                AppUtils.loadAvatar(otherUser, avatarImg);
                typeImg.setImageResource(R.drawable.ic_hangout_);
                typeImg.setBackgroundResource(R.drawable.btn_hangout_stoke_black);

                explainTxt.setVisibility(View.GONE);
                // The invitation title is formatted with the other user's first name.
                titleTxt.setText(String.format(activity.getString(R.string.accept_invitation_from_name), otherUser.getFirstName()));
                btnCredit.setText(activity.getString(R.string.activate_premium));
                btnAds.setText(activity.getString(R.string.accept_free_ads));
                creditLyt.setVisibility(View.VISIBLE);

                // The ads option shows only when an ad was supplied, while the credit option is
                // always shown.
                if (rewardedAd != null) {
                    adsLyt.setVisibility(View.VISIBLE);
                } else {
                    adsLyt.setVisibility(View.GONE);
                }

                btnCredit.setOnClickListener(new PremiumPaymentClick(activity));
                // The content callback is set only on a real ad. RewardedAdClick is still
                // installed with a null ad, in which case its click only logs.
                if (rewardedAd != null) {
                    rewardedAd.setFullScreenContentCallback(new RewardAdListener(activity, dialog, this.view, user, otherUser, input));
                }
                btnAds.setOnClickListener(new RewardedAdClick(rewardedAd, activity));
                // The dialog was just created, so it is not showing yet and show runs.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } else {
            // Empty input never reaches the premium check or the sheet.
            AppUtils.showMessage(activity, activity.getString(R.string.say_hello), true);
        }

    }
}
