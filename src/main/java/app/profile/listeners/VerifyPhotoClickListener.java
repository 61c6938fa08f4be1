/*
 * Tap handler for the verification banner. refreshVerificationBadge attaches it only while the
 * profile is not photo-verified, and it opens VerifyPhotoActivity.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.MLPhoto.VerifyPhotoActivity;

import app.chat.actions.AppUtils;

public final class VerifyPhotoClickListener implements View.OnClickListener {
    public final MyProfileFragment fragment;

    public VerifyPhotoClickListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.openActivity(this.fragment.getActivity(), VerifyPhotoActivity.class);
    }
}
