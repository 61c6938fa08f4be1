package app.chat.actions;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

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
        parent.addView(panel);
    }

    /**
     * Shows the user's profile: their photos, opened at the first.
     */
    public static void openProfile(Activity activity, AppUser user, boolean ownProfile,
                                   com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
        AppUtils.openPhotos(activity, user, 0);
    }

    public static void navigateToProfile(Activity activity, AppUser user, boolean ownProfile,
                                         com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
        openProfile(activity, user, ownProfile, interstitialAd);
    }
}
