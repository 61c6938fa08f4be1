/*
 * Handles a tap on a hangout invitation. Premium users send the invitation at once, and everyone
 * else gets a bottom sheet that offers a rewarded ad. The adapter supplies the host, which must be
 * a ChatFragment, and the invited user. The fragment owns the dialogs, the rewarded ad and the ads
 * switch. The ad callback is built from the fragment and the hangout name.
 */
package app.ui.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.actions.AppUtils;
import app.crush.listeners.ChatFragment;
import app.crush.listeners.FilterAdCallback;
import app.crush.listeners.FragmentRewardedAdClickListener;
import app.model2.AppUser;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.brametix.app.R;
import com.brametix.app.modules.circularimageview.CircleImageView;

public final class HangoutAdsClickListener implements View.OnClickListener {
    public final String hangoutName;
    public final InviteAdapter owner;

    public HangoutAdsClickListener(InviteAdapter owner, String hangoutName) {
        this.owner = owner;
        this.hangoutName = hangoutName;
    }

    @Override
    public final void onClick(View view) {
        InviteAdapter inviteAdapter = this.owner;
        String str = this.hangoutName;

        ChatFragment fragment = (ChatFragment) inviteAdapter.host;
        AppUser mUser = inviteAdapter.user;


        // The premium check reads the fragment's own user, not the invited user taken from the
        // adapter.
        if (!fragment.user.isPremium()) {
            // An open dialog is dismissed first, so only the new ads sheet is on screen.
            if (fragment.activeDialog != null && fragment.activeDialog.isShowing()) {
                fragment.activeDialog.dismiss();
            }
            fragment.adsDialog = new BottomSheetDialog(fragment.getActivity(), 0);
            fragment.adsDialog.setContentView(R.layout.include_ads);
            fragment.adsDialog.setCancelable(true);
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully expanded instead
            // of at its peek height.
            fragment.adsDialog.getBehavior().setState(3);

            CircleImageView avatar = (CircleImageView) fragment.adsDialog.findViewById(R.id.avatar_img);
            ImageView profileImg = (ImageView) fragment.adsDialog.findViewById(R.id.type_img);
            TextView title = (TextView) fragment.adsDialog.findViewById(R.id.title_txt);
            TextView detail = (TextView) fragment.adsDialog.findViewById(R.id.explain_txt);
            Button buyCreditBtn = (Button) fragment.adsDialog.findViewById(R.id.btn_credit);
            Button watchAdsBtn = (Button) fragment.adsDialog.findViewById(R.id.btn_ads);

            LinearLayout buyCreditLayout = (LinearLayout) fragment.adsDialog.findViewById(R.id.credit_lyt);
            LinearLayout watchAdsLayout = (LinearLayout) fragment.adsDialog.findViewById(R.id.ads_lyt);

            AppUtils.loadUserAvatar(mUser,avatar);

            profileImg.setImageResource(R.drawable.ic_hangout_);
            profileImg.setBackgroundResource(R.drawable.btn_hangout_stoke_black);

            title.setText(String.format(fragment.getString(R.string.hangout_name_list), AppUtils.getHangoutName(str)));

            detail.setText(String.format(fragment.getString(R.string.send_invitation_to_name), mUser.getName()));

            // The credit button is given a fixed amount of 200, but its whole layout is hidden on
            // the next step, so the watch-ads option is the only action left on the sheet.
            buyCreditBtn.setText(String.format(fragment.getString(R.string.ads_credits_amount), 200));

            buyCreditLayout.setVisibility(View.GONE);

            // When ads are off on the fragment, the watch-ads section is hidden as well, and the
            // sheet shows only the avatar, the title and the detail.
            if (!fragment.adsEnabled)
                watchAdsLayout.setVisibility(View.GONE);


            FilterAdCallback mRewardedVideoAdListener = new FilterAdCallback(fragment,str);

            // The callback goes on the fragment's rewarded ad before the sheet appears, so
            // fragment.rewardedAd must already be loaded and non-null at this point.
            fragment.rewardedAd.setFullScreenContentCallback(mRewardedVideoAdListener);

            watchAdsBtn.setOnClickListener(new FragmentRewardedAdClickListener(fragment));

            // adsDialog was assigned above, so the null check holds; show is skipped only when the
            // sheet is already showing.
            if (fragment.adsDialog != null && !fragment.adsDialog.isShowing()) {
                fragment.adsDialog.show();
            }
        } else
            fragment.sendInvitation(str);
    }
}
