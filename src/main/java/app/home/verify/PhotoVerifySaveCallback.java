/*
 * Third step of the selfie chain, run after the Picture record for the uploaded selfie is saved.
 * On success it points the current user's avatar and photo_verified_file at the uploaded file,
 * sets photo_verified to false and adds the record to the avatars relation. It then saves the user
 * with UploadDoneSaveCallback. On failure it hides the progress dialog on the UI thread and shows
 * an error.
 */
package app.home.verify;

import app.chat.actions.AppUtils;

import app.model2.Picture;
import com.brametix.app.R;
import com.brametix.app.home.MLPhoto.ActivityCapturePhoto;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.SaveCallback;

public final class PhotoVerifySaveCallback implements SaveCallback {
    public final ActivityCapturePhoto activity;
    public final ParseFile photo;
    public final Picture verification;

    public PhotoVerifySaveCallback(ActivityCapturePhoto activity, ParseFile photo, Picture verification) {
        this.activity = activity;
        this.photo = photo;
        this.verification = verification;
    }

    @Override
    public final void done(ParseException e) {
        if (e == null) {
            activity.currentUser.put("photo_verified", false);
            activity.currentUser.put("avatar", photo);
            activity.currentUser.put("photo_verified_file", photo);
            activity.currentUser.getRelation("avatars").add(verification);
            activity.currentUser.saveInBackground(new UploadDoneSaveCallback(activity));
        } else {
            activity.runOnUiThread(new DismissProgressRunnable(activity));
            AppUtils.showMessage(activity, activity.getString(R.string.error_ocurred), true);
        }
    }
}
