/*
 * Opens the profile view for EditProfileActivity's current user, so the edited profile can be
 * previewed. The last argument comes from the activity's own loadInterstitialAd.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.profile.EditProfileActivity;

import app.chat.actions.ActivityNavigator;

public final class ProfilePreviewClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public ProfilePreviewClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditProfileActivity editProfileActivity = this.activity;
        ActivityNavigator.openProfile(editProfileActivity, editProfileActivity.currentUser, true, editProfileActivity.loadInterstitialAd());
    }
}
