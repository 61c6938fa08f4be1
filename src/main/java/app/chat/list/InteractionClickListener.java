/*
 * Routes a tap on a connection row to the action that fits the connection's type and the current
 * user's side of it. The type string is first mapped to an index. Each index branch then checks
 * whether the current user sent the connection and acts on the other user: visitor and favorite
 * rows open a profile, and hangout and message rows open a chat. Most branches show an admin-block
 * alert instead when the other user's isActivated returns true, but received hangouts and received
 * favorites skip that check. A hangout received while the current user is not premium opens a
 * bottom sheet, held in the fragment's pendingRefresh field, that offers premium or a rewarded ad.
 */
package app.chat.list;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.actions.ActivityNavigator;
import app.chat.actions.AppUtils;
import app.connections.ui.ConnectionsAdListener;
import app.connections.ui.ConnectionsFragment;
import app.connections.ui.PremiumClickListener;
import app.connections.ui.RewardedAdClickListener;
import app.model2.AppUser;
import app.model2.Connection;

import com.brametix.app.R;
import com.brametix.app.modules.circularimageview.CircleImageView;

public final class InteractionClickListener implements View.OnClickListener {
    public final ConversationAdapter owner;
    public final Connection user;

    public InteractionClickListener(ConversationAdapter nearbyFragmentHelper, Connection connection) {
        this.owner = nearbyFragmentHelper;
        this.user = connection;
    }

    @Override
    public final void onClick(View view) {
        ConversationAdapter nearbyFragmentHelper = this.owner;
        Connection connection = this.user;
        // True when the current user started this connection, so the other side is the receiver
        boolean isSender = connection.getFromUser().getObjectId().equals(nearbyFragmentHelper.currentUser.getObjectId());
        // Matching uses exact strings. A type outside the four listed leaves typeIndex at -1,
        // which the second switch ignores, so the tap does nothing.
        String type = connection.getType();
        int typeIndex = -1;
        switch (type) {
            case "VISITOR":
                typeIndex = 0;
                break;
            case "HANGOUT":
                typeIndex = 1;
                break;
            case "MESSAGE":
                typeIndex = 2;
                break;
            case "FAVORITE":
                typeIndex = 3;
                break;
            default:
                break;
        }
        switch (typeIndex) {
            case 0:
                // Visitor rows open the other user's profile with the flag false. On each open,
                // loadInterstitialAd is called with the activity and its result is passed straight
                // to openProfile.
                if (isSender) {
                    if (connection.getToUser().isActivated()) {
                        AppUtils.showMessage(nearbyFragmentHelper.activity, nearbyFragmentHelper.activity.getString(R.string.user_blocked_by_admin_alert), true);
                    } else {
                        ActivityNavigator.openProfile(nearbyFragmentHelper.activity, connection.getToUser(), false, nearbyFragmentHelper.fragment.loadInterstitialAd(nearbyFragmentHelper.activity));
                    }
                } else if (connection.getFromUser().isActivated()) {
                    AppUtils.showMessage(nearbyFragmentHelper.activity, nearbyFragmentHelper.activity.getString(R.string.user_blocked_by_admin_alert), true);
                } else {
                    ActivityNavigator.openProfile(nearbyFragmentHelper.activity, connection.getFromUser(), false, nearbyFragmentHelper.fragment.loadInterstitialAd(nearbyFragmentHelper.activity));
                }
                break;
            case 1:
                // A hangout the current user sent opens the chat with the receiver once the
                // activation check passes.
                if (isSender) {
                    if (connection.getToUser().isActivated()) {
                        AppUtils.showMessage(nearbyFragmentHelper.activity, nearbyFragmentHelper.activity.getString(R.string.user_blocked_by_admin_alert), true);
                    } else {
                        AppUtils.openChat(nearbyFragmentHelper.activity, connection.getToUser());
                    }
                } else if (nearbyFragmentHelper.currentUser.isPremium()) {
                    AppUtils.openChat(nearbyFragmentHelper.activity, connection.getFromUser());
                } else {
                    // Non-premium users must upgrade or watch an ad to accept the invitation
                    ConnectionsFragment connectionsFragment = nearbyFragmentHelper.fragment;
                    Activity activity = nearbyFragmentHelper.activity;
                    AppUser fromUser = connection.getFromUser();
                    // The new sheet replaces any earlier one in pendingRefresh, so later code that
                    // reads that field sees this dialog.
                    connectionsFragment.pendingRefresh = new com.google.android.material.bottomsheet.BottomSheetDialog(activity, 0);
                    connectionsFragment.pendingRefresh.setContentView(R.layout.include_ads);
                    connectionsFragment.pendingRefresh.setCancelable(true);
                    // State 3 expands the sheet fully when it is shown.
                    connectionsFragment.pendingRefresh.getBehavior().setState(3);
                    CircleImageView circleImageView = (CircleImageView) connectionsFragment.pendingRefresh.findViewById(R.id.avatar_img);
                    ImageView imageView = (ImageView) connectionsFragment.pendingRefresh.findViewById(R.id.type_img);
                    TextView textView = (TextView) connectionsFragment.pendingRefresh.findViewById(R.id.title_txt);
                    TextView textView2 = (TextView) connectionsFragment.pendingRefresh.findViewById(R.id.explain_txt);
                    Button button = (Button) connectionsFragment.pendingRefresh.findViewById(R.id.btn_credit);
                    final Button button2 = (Button) connectionsFragment.pendingRefresh.findViewById(R.id.btn_ads);
                    LinearLayout linearLayout = (LinearLayout) connectionsFragment.pendingRefresh.findViewById(R.id.credit_lyt);
                    final LinearLayout linearLayout2 = (LinearLayout) connectionsFragment.pendingRefresh.findViewById(R.id.ads_lyt);
                    AppUtils.loadAvatar(fromUser, circleImageView);
                    imageView.setImageResource(R.drawable.ic_hangout_);
                    imageView.setBackgroundResource(R.drawable.btn_hangout_stoke_black);
                    // Visibility 8 is GONE: the explanatory text is hidden, and the title alone
                    // carries the sender's first name through the single placeholder of
                    // accept_invitation_from_name.
                    textView2.setVisibility(8);
                    textView.setText(String.format(connectionsFragment.getString(R.string.accept_invitation_from_name), new Object[]{fromUser.getFirstName()}));
                    button.setText(connectionsFragment.getString(R.string.activate_premium));
                    button2.setText(connectionsFragment.getString(R.string.accept_free_ads));
                    // Visibility 0 is VISIBLE. The premium option is shown in every case here,
                    // while the ad option's layout is hidden when the fragment's adLoaded flag is
                    // false.
                    linearLayout.setVisibility(0);
                    if (!connectionsFragment.adLoaded) {
                        linearLayout2.setVisibility(8);
                    }
                    button.setOnClickListener(new PremiumClickListener(connectionsFragment, activity, fromUser));
                    // The fragment's interstitialAd field holds a RewardedAd. When one exists, its
                    // full-screen callback is bound, before the sheet shows, to a listener that
                    // holds this connection.
                    com.google.android.gms.ads.rewarded.RewardedAd interstitialAd = connectionsFragment.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(new ConnectionsAdListener(connectionsFragment, activity, connection));
                    }
                    // The ad button gets its listener even when its layout was hidden above.
                    button2.setOnClickListener(new RewardedAdClickListener(connectionsFragment, activity));
                    Dialog dialog = connectionsFragment.pendingRefresh;
                    // The sheet is shown only if it is not already on screen.
                    if (dialog != null && !dialog.isShowing()) {
                        connectionsFragment.pendingRefresh.show();
                    }
                }
                break;
            case 2:
                // Message rows run the activation check on both sides and then open the chat with
                // the other user.
                if (isSender) {
                    if (connection.getToUser().isActivated()) {
                        AppUtils.showMessage(nearbyFragmentHelper.activity, nearbyFragmentHelper.activity.getString(R.string.user_blocked_by_admin_alert), true);
                    } else {
                        AppUtils.openChat(nearbyFragmentHelper.activity, connection.getToUser());
                    }
                } else if (connection.getFromUser().isActivated()) {
                    AppUtils.showMessage(nearbyFragmentHelper.activity, nearbyFragmentHelper.activity.getString(R.string.user_blocked_by_admin_alert), true);
                } else {
                    AppUtils.openChat(nearbyFragmentHelper.activity, connection.getFromUser());
                }
                break;
            case 3:
                // Favorite rows open a profile. Only the sent side runs the activation check, and
                // the received side opens the sender's profile directly.
                if (isSender) {
                    if (connection.getToUser().isActivated()) {
                        AppUtils.showMessage(nearbyFragmentHelper.activity, nearbyFragmentHelper.activity.getString(R.string.user_blocked_by_admin_alert), true);
                    } else {
                        ActivityNavigator.openProfile(nearbyFragmentHelper.activity, connection.getToUser(), false, nearbyFragmentHelper.fragment.loadInterstitialAd(nearbyFragmentHelper.activity));
                    }
                } else {
                    ActivityNavigator.openProfile(nearbyFragmentHelper.activity, connection.getFromUser(), false, nearbyFragmentHelper.fragment.loadInterstitialAd(nearbyFragmentHelper.activity));
                }
                break;
            default:
                break;
        }
    }
}
