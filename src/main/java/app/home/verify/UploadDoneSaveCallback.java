/*
 * Last step of the selfie chain, run when the updated user is saved. On success it refreshes the
 * local user in the background, goes to the home screen and shows a photo-uploaded notice. On
 * failure it hides the progress dialog and shows the exception's message.
 */
package app.home.verify;

import app.chat.actions.AppUtils;

import com.brametix.app.R;
import com.brametix.app.home.HomeActivity;
import com.brametix.app.home.MLPhoto.ActivityCapturePhoto;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class UploadDoneSaveCallback implements SaveCallback {
    public final ActivityCapturePhoto activity;

    public UploadDoneSaveCallback(ActivityCapturePhoto activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseException e) {
        if (e == null) {
            activity.currentUser.fetchInBackground();
            AppUtils.navigateTo(activity, HomeActivity.class);
            AppUtils.showMessage(activity, activity.getString(R.string.photo_uploaded), false);
        } else {
            AppUtils.hideProgress(activity);
            AppUtils.showMessage(activity, e.getMessage(), true);
        }
    }
}
