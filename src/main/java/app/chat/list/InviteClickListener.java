/*
 * Handles a tap on a nearby spot's invite button. A premium current user goes straight to the
 * hangout invite screen. Anyone else gets a bottom sheet offering premium activation or, when the
 * fragment reports ads are available, a free acceptance through an ad. The sheet is stored in the
 * fragment's adDialog field, and the fragment's interstitial ad gets a new full-screen callback on
 * each tap. The adapter supplies the activity and fragment this needs.
 */
package app.chat.list;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brametix.app.R;
import com.brametix.app.modules.circularimageview.CircleImageView;

import app.chat.actions.ActivityNavigator;
import app.chat.actions.AppUtils;
import app.hangout.spot.HangoutClickListener;
import app.hangout.spot.HangoutSpotFragment;
import app.hangout.spot.PaymentAdListener;
import app.hangout.spot.PaymentClickListener;
import app.model2.AppUser;
import app.model2.HangoutSpot;

public final class InviteClickListener implements View.OnClickListener {
    public final NearbyAdapter adapter;
    public final AppUser user;
    public final HangoutSpot hangout;

    public InviteClickListener(final NearbyAdapter adapter, final AppUser user, final HangoutSpot hangout) {
        this.adapter = adapter;
        this.user = user;
        this.hangout = hangout;
    }

    @Override
    public final void onClick(final View v) {
        // currentFetched() is read again in the next line, so both reads must give the same user
        // for the premium path to hold.
        if (AppUser.currentFetched().isPremium()) {
            ActivityNavigator.openHangoutInvite(adapter.activity, AppUser.currentFetched(), user, hangout.getHangout());
        } else {
            // Non-premium users choose between activating premium and watching an ad.
            final HangoutSpotFragment fragment = adapter.fragment;
            final Activity activity = adapter.activity;
            final String hangoutName = hangout.getHangout();
            (fragment.adDialog = new BottomSheetDialog(activity, 0)).setContentView(R.layout.include_ads);
            fragment.adDialog.setCancelable(true);
            // Expanded at once, so the whole choice shows instead of a partly peeking sheet.
            fragment.adDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            CircleImageView avatar = (CircleImageView) fragment.adDialog.findViewById(R.id.avatar_img);
            ImageView typeImage = (ImageView) fragment.adDialog.findViewById(R.id.type_img);
            TextView title = (TextView) fragment.adDialog.findViewById(R.id.title_txt);
            TextView explain = (TextView) fragment.adDialog.findViewById(R.id.explain_txt);
            Button creditButton = (Button) fragment.adDialog.findViewById(R.id.btn_credit);
            Button adsButton = (Button) fragment.adDialog.findViewById(R.id.btn_ads);
            LinearLayout creditLayout = (LinearLayout) fragment.adDialog.findViewById(R.id.credit_lyt);
            LinearLayout adsLayout = (LinearLayout) fragment.adDialog.findViewById(R.id.ads_lyt);
            AppUtils.loadAvatar(user, avatar);
            typeImage.setImageResource(R.drawable.ic_hangout_);
            typeImage.setBackgroundResource(R.drawable.btn_hangout_stoke_black);
            explain.setVisibility(View.GONE);
            // The localized string supplies the wording, and String.format puts the inviter's
            // first name into its placeholder.
            title.setText(String.format(fragment.getString(R.string.accept_invitation_from_name), user.getFirstName()));
            creditButton.setText(fragment.getString(R.string.activate_premium));
            adsButton.setText(fragment.getString(R.string.accept_free_ads));
            creditLayout.setVisibility(View.VISIBLE);
            // Only the hiding case is handled; when ads are available the row keeps whatever
            // visibility the layout declares.
            if (!fragment.adsAvailable) {
                adsLayout.setVisibility(View.GONE);
            }
            creditButton.setOnClickListener(new PaymentClickListener(activity, user, hangoutName));
            // fragment.interstitialAd must be non-null here. Setting the callback replaces any
            // earlier one, so the ad's full-screen events are tied to this user and hangout
            // through PaymentAdListener.
            fragment.interstitialAd.setFullScreenContentCallback(new PaymentAdListener(fragment, activity, user, hangoutName));
            adsButton.setOnClickListener(new HangoutClickListener(fragment, activity));
            Dialog dialog = fragment.adDialog;
            // show() is called only when the sheet is not already on screen.
            if (dialog != null && !dialog.isShowing()) {
                fragment.adDialog.show();
            }
        }
    }
}
