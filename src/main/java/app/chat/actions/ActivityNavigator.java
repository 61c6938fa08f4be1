package app.chat.actions;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import app.chat.core.resources.dialogs.ProfileOptionsDialog;
import app.model2.AppUser;

import com.brametix.app.R;

import java.util.Collections;

/**
 * The app's navigation to other users' screens.
 */
public final class ActivityNavigator {

    /**
     * Opens the user's panel in the parent; a user the current user blocked can be unblocked there.
     */
    public static void openChat(Activity activity, AppUser user, boolean reportHidden, ViewGroup parent) {
        View panel = LayoutInflater.from(activity).inflate(R.layout.layout_user_actions, parent, false);
        ImageView avatar = panel.findViewById(R.id.user_actions_avatar);
        ImageView reportIcon = panel.findViewById(R.id.user_actions_report_icon);
        AppCompatButton reportButton = panel.findViewById(R.id.user_actions_report);
        AppCompatButton blockButton = panel.findViewById(R.id.user_actions_block);
        AppUtils.loadAvatar(user, avatar);
        reportButton.setOnClickListener(new ReportUserClick(new ProfileOptionsDialog(activity, user), activity, user));
        AppUser currentUser = AppUser.currentFetched();
        blockButton.setVisibility(View.GONE);
        if (currentUser.getBlockedUsers() != null) {
            for (AppUser blocked : currentUser.getBlockedUsers()) {
                if (blocked.getObjectId().equals(user.getObjectId())) {
                    blockButton.setVisibility(View.VISIBLE);
                    blockButton.setOnClickListener(new BlockUserClick(currentUser, Collections.singletonList(user), reportHidden,
                            reportIcon, reportButton, avatar, blockButton, activity));
                }
            }
        }
        // One user's panel at a time: a new one replaces the one opened before.
        parent.removeView(parent.findViewById(R.id.user_actions_panel));
        parent.addView(panel);
    }

    /**
     * Shows the user's profile screen (ownProfile: the current user's own, without the actions).
     */
    public static void openProfile(Activity activity, AppUser user, boolean ownProfile,
                                   com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
        activity.startActivity(new android.content.Intent(activity, com.brametix.app.home.profile.UserProfileActivity.class)
                .putExtra("userObject", user).putExtra("ownProfile", ownProfile));
    }

    public static void navigateToProfile(Activity activity, AppUser user, boolean ownProfile,
                                         com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
        openProfile(activity, user, ownProfile, interstitialAd);
    }

    /** The same, from a screen holding a rewarded ad. */
    public static void openProfile(Activity activity, AppUser user, boolean ownProfile,
                                   com.google.android.gms.ads.rewarded.RewardedAd rewardedAd) {
        openProfile(activity, user, ownProfile, (com.google.android.gms.ads.interstitial.InterstitialAd) null);
    }

    /** Sends the gift with its message to toUser as a crush; the screen closes once it is saved. */
    public static void startCrushChat(Activity activity, AppUser fromUser, AppUser toUser, app.model2.Gift gift, String text) {
        app.model2.Message message = new app.model2.Message();
        message.put("message", text);
        message.put("messageType", "CRUSH");
        message.put("gift", gift);
        message.put("fromUser", fromUser);
        message.put("fromUserId", fromUser.getObjectId());
        message.put("toUser", toUser);
        message.put("toUserId", toUser.getObjectId());
        message.setRead(false);
        message.saveInBackground(new MessageSendCallback(activity, message));
    }

    public static void sendGift(Activity activity, AppUser fromUser, AppUser toUser, app.model2.Gift gift, String text) {
        startCrushChat(activity, fromUser, toUser, gift, text);
    }

    /** Sends the greeting to toUser and opens the chat with them. */
    public static void sendSayHello(Activity activity, android.widget.Button button, AppUser fromUser, AppUser toUser, String text) {
        button.setEnabled(false);
        app.model2.Message message = new app.model2.Message();
        message.put("message", text);
        message.put("messageType", "CHAT");
        message.put("fromUser", fromUser);
        message.put("fromUserId", fromUser.getObjectId());
        message.put("toUser", toUser);
        message.put("toUserId", toUser.getObjectId());
        message.setRead(false);
        message.saveInBackground();
        AppUtils.openChat(activity, toUser);
    }

    /** After a like is saved: when the user liked back, the match screen opens. */
    public static void onLikeSent(AppUser user, Activity activity) {
        checkMatch(user, activity);
    }

    public static void checkMatch(AppUser user, Activity activity) {
        app.model2.Encounter.checkMatch(user, new EncounterCardListener(user, activity));
    }

    /** The match screen with the user. */
    public static void openMatch(AppUser user, Activity activity) {
        activity.startActivity(new android.content.Intent(activity, com.brametix.app.home.encounters.MutualAttractionActivity.class)
                .putExtra("user_object", user));
    }

    public static void openProfile(AppUser user, Activity activity) {
        AppUtils.openProfile(activity, user);
    }

    // --- chat and the other user's profile ---

    /** Set by a rewarded ad's reward; the ad's dismissal then sends the pending message. */
    public static boolean rewardPending;

    public static void showProfile(Activity activity, AppUser user, boolean ownProfile,
                                   com.google.android.gms.ads.rewarded.RewardedAd rewardedAd) {
        openProfile(activity, user, ownProfile, rewardedAd);
    }

    /** Sends the text from the profile screen; MessageSaveCallback links it to a new connection row. */
    public static void sendMessage(Activity activity, View view, AppUser fromUser, AppUser toUser, String text) {
        AppUtils.showLoading(activity, false);
        app.model2.Message message = new app.model2.Message();
        message.put("message", text);
        message.put("messageType", "CHAT");
        message.setMessageFile(false);
        message.put("fromUser", fromUser);
        message.put("fromUserId", fromUser.getObjectId());
        message.put("toUser", toUser);
        message.put("toUserId", toUser.getObjectId());
        message.setRead(false);
        message.saveInBackground(new MessageSaveCallback(activity, view, message));
    }

    /** The rewarded ad was watched: the message goes out. */
    public static void handleReward(Activity activity, View view, AppUser fromUser, AppUser toUser,
                                    androidx.appcompat.widget.AppCompatEditText input) {
        rewardPending = false;
        sendMessage(activity, view, fromUser, toUser, input.getText().toString());
    }

    // --- hangout spots ---

    /** The voice call screen calling the user. */
    public static void startCall(Activity activity, AppUser user) {
        new StartVoiceCallAction(activity, user).run();
    }

    /** Payment of premium for the payer's invite of the user to the hangout (planId). */
    public static void openPayment(Activity activity, AppUser payer, AppUser user, String planId) {
        activity.startActivity(new android.content.Intent(activity, com.brametix.app.home.payments.PaymentsActivity.class)
                .putExtra("PAYMENT_TYPE", "DATOO_PREMIUM")
                .putExtra("PREMIUM_TYPE", "DATOO_PREMIUM_MESSAGES")
                .putExtra("CRUSH_USER", user)
                .putExtra("HANGOUT", planId));
    }

    /** Invites the user to the hangout: saved as a HANGOUT message, which HangoutInviteCallback links to a connection. */
    public static void openHangoutInvite(Activity activity, AppUser fromUser, AppUser toUser, String hangout) {
        app.model2.Message message = new app.model2.Message();
        message.put("message", hangout);
        message.put("messageType", "HANGOUT");
        message.put("fromUser", fromUser);
        message.put("fromUserId", fromUser.getObjectId());
        message.put("toUser", toUser);
        message.put("toUserId", toUser.getObjectId());
        message.setRead(false);
        message.setDeleted(false);
        message.saveInBackground(new HangoutInviteCallback(message));
        AppUtils.showMessage(activity, activity.getString(R.string.hangout_invite_sent), false);
    }

    /** A streamer's profile, opened from their live stream (sessionId: the stream). */
    public static void openStreamerProfile(Activity activity, AppUser user, boolean ownProfile, String sessionId) {
        openProfile(activity, user, ownProfile, (com.google.android.gms.ads.interstitial.InterstitialAd) null);
    }

    /** The same, opened from a home tab. */
    public static void openProfile(Activity activity, AppUser user, boolean ownProfile, String fromTab) {
        openProfile(activity, user, ownProfile, (com.google.android.gms.ads.interstitial.InterstitialAd) null);
    }
}
