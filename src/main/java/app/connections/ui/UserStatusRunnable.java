/*
 * Writes the chat partner's status line into ChatActivity.statusText and is posted to the UI
 * thread by ChatUserUpdateListener. A user with no lastOnline shows as offline, and one who hides
 * online status shows as private. Otherwise the time since the user object's updatedAt decides
 * between an ago label and online.
 */
package app.connections.ui;

import com.brametix.app.R;
import com.brametix.app.home.connections.ChatActivity;

import app.model2.AppUser;
import app.startup.AdConstants;

public final class UserStatusRunnable implements Runnable {
    public final ChatActivity activity;
    public final AppUser profile;

    @Override
    public final void run() {
        ChatActivity chatActivity = activity;
        AppUser userProfile = profile;
        // getLastOnline only separates offline from the other cases; the elapsed times are
        // measured from updatedAt.
        if (profile.getLastOnline() != null) {
            if (!userProfile.isOnlineStatusShown()) {
                chatActivity.statusText.setText(chatActivity.getString(R.string.user_status_private));
            } else if (System.currentTimeMillis() - profile.getUpdatedAt().getTime() > AdConstants.awayThreshold) {
                chatActivity.statusText.setText(String.format(
                        chatActivity.getString(R.string.user_status_online_ago),
                        app.utils.AppHelpers.timeAgo(profile.getUpdatedAt().getTime())));
            } else if (System.currentTimeMillis() - userProfile.getUpdatedAt().getTime() > AdConstants.onlineThreshold) {
                chatActivity.statusText.setText(
                        String.format(
                                chatActivity.getString(R.string.user_status_online_ago),
                                app.utils.AppHelpers.timeAgo(userProfile.getUpdatedAt().getTime())));
            } else {
                chatActivity.statusText.setText(chatActivity.getString(R.string.user_status_online));
            }
        } else {
            chatActivity.statusText.setText(chatActivity.getString(R.string.user_status_offline));
        }

    }

    public UserStatusRunnable(ChatActivity chatActivity, AppUser appUser) {
        super();

        this.activity = chatActivity;
        this.profile = appUser;
    }
}
